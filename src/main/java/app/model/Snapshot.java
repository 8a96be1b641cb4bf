/*
 * Holds six final values (two ints, three strings and a boolean) and is marked Serializable so it
 * can pass through Java serialization. equals and hashCode cover every field, and toString puts
 * decoded literal pieces between the field values in declaration order.
 */
package app.model;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;
import strings.StringDecoder;

public final class Snapshot  implements Serializable {

    public final int priority;

    public final String name;

    public final String label;

    public final String message;

    public final int count;

    public final boolean enabled;

    /**
     * The parameter order puts enabled before count, which differs from the field order, so
     * callers must pass the boolean fifth and the int sixth.
     */
    public Snapshot(int priority, String name, String label, String message, boolean enabled, int count) {
        this.priority = priority;
        this.name = name;
        this.label = label;
        this.message = message;
        this.count = count;
        this.enabled = enabled;
    }

    // -------------------- equals --------------------
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Snapshot)) {
            return false;
        }
        Snapshot other = (Snapshot) obj;
        // The int priority is compared first, so a mismatch there returns early before any string
        // comparison.
        if (this.priority != other.priority) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, other.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, other.message)) {
            return false;
        }
        if (this.count != other.count) {
            return false;
        }
        return this.enabled == other.enabled;
    }

    // -------------------- hashCode --------------------
    @Override
    public int hashCode() {
        // Every string field must be non-null here. Because enabled is added last, two snapshots
        // that differ only in enabled get hashes 6 apart (1237 versus 1231).
        int result = Integer.hashCode(priority);
        result = 31 * result + name.hashCode();
        result = 31 * result + label.hashCode();
        result = 31 * result + message.hashCode();
        result = 31 * result + Integer.hashCode(count);
        result = 31 * result + Boolean.hashCode(enabled);
        return result;
    }


    // -------------------- toString --------------------
    @Override
    public String toString() {
        // A null string field is appended as "null" rather than failing.
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("", ""));
        sb.append(this.priority);
        sb.append(StringDecoder.decode("", ""));
        sb.append(this.name);
        sb.append(StringDecoder.decode("", ""));
        sb.append(this.label);
        sb.append(StringDecoder.decode("", ""));
        sb.append(this.message);
        sb.append(StringDecoder.decode("", ""));
        sb.append(this.count);
        sb.append(StringDecoder.decode("", ""));
        sb.append(this.enabled);
        sb.append(StringDecoder.decode("", ""));
        return sb.toString();
    }
}
