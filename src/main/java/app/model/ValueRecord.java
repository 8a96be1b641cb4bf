/*
 * Serializable record of a name, body and float value, plus a mutable tag that starts empty.
 * Equality and hashing use all four fields. The float is compared with Float.compare, so NaN
 * equals NaN and 0.0 differs from -0.0.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import app.glue.StringBuilderHelper;
import text.TextAppender;
import strings.StringDecoder;
import hashing.HashHelper;

import java.io.Serializable;

public final class ValueRecord implements Serializable {
    /**
     * name and tag can change after construction, which changes the hash; a record should not be
     * mutated while it is a key in a hash-based collection.
     */
    public String name;
    public final String body;
    public final float value;
    public String tag;

    public ValueRecord(String name, String body, float value) {
        // Only name and body are null-checked; tag starts as an empty string rather than null.
        Intrinsics.checkNotNullParameter(name, StringDecoder.decode("", ""));
        Intrinsics.checkNotNullParameter(body, StringDecoder.decode("", ""));
        StringDecoder.decode("", "");
        this.name = name;
        this.body = body;
        this.value = value;
        this.tag = "";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ValueRecord) {
            ValueRecord other = (ValueRecord) obj;
            if (!Intrinsics.areEqual(this.name, other.name) || !Intrinsics.areEqual(this.body, other.body) || Float.compare(this.value, other.value) != 0 || !Intrinsics.areEqual(this.tag, other.tag)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Float.hashCode agrees with Float.compare in equals, so equal records hash equally.
        return this.tag.hashCode() + ((Float.hashCode(this.value) + HashHelper.combine(this.name.hashCode() * 31, 31, this.body)) * 31);
    }

    @Override
    public final String toString() {
        // Builds the text from name, body, value and tag, in that order.
        String str = this.name;
        String str2 = this.tag;
        StringBuilder sb = new StringBuilder();
        TextAppender.append("", "", str, sb);
        TextAppender.append("", "", this.body, sb);
        sb.append(StringDecoder.decode("", ""));
        sb.append(this.value);
        TextAppender.append("", "", str2, sb);
        return StringBuilderHelper.finish("", "", sb);
    }
}
