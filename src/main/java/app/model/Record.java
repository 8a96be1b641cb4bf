/*
 * Serializable value object with six final fields and one mutable boolean, built directly or from
 * a JSON object by the nested JsonParser. equals and hashCode both cover all seven fields, so two
 * records parsed from the same JSON compare equal. The state field drives isActive and, together
 * with the data store's VIP check, isLocked, while the mutable enabled flag is what isNew and
 * getShowNewTag report.
 */
package app.model;

import java.io.Serializable;

import org.json.JSONObject;

import strings.StringDecoder;
import hashing.HashHelper;
import kotlin.jvm.internal.Intrinsics;
import app.glue.StringBuilderHelper;
import format.IntAppender;
import text.TextAppender;

public final class Record implements Serializable {
    public final int kind;
    public final String label;
    public final int level;
    public final String path;
    public final int state;
    public final String url;
    public boolean enabled;

    /**
     * The short form takes level second, not fifth as in the full constructor, and stores the
     * status argument as url; enabled defaults to false and state to 0, so a record built this way
     * is never locked.
     */
    public Record(int kind, int level, String label, String path, String status) {
        this(kind, label, path, status, level, false, 0);
    }

    public Record(int kind, String label, String path, String status, int level, boolean enabled, int state) {
        this.kind = kind;
        this.label = label;
        this.path = path;
        // The status parameter is kept in url; no field is named status.
        this.url = status;
        this.level = level;
        this.enabled = enabled;
        this.state = state;
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Record)) {
            return false;
        }
        Record record = (Record) o;
        // Compares all seven fields; Intrinsics.areEqual treats two null strings as equal, so a
        // null label, path or url does not throw.
        return this.kind == record.kind && Intrinsics.areEqual(this.label, record.label) && Intrinsics.areEqual(this.path, record.path) && Intrinsics.areEqual(this.url, record.url) && this.level == record.level && this.enabled == record.enabled && this.state == record.state;
    }

    // The "new" badge of a style (the flag read with the style).
    public final boolean getShowNewTag() {
        return this.enabled;
    }

    public final boolean isNew() {
        // Returns the same value as getShowNewTag, and enabled is the only field that can change
        // after construction.
        return this.enabled;
    }

    // A Pro style (state 1), whether or not the user has Pro.
    public final boolean isActive() {
        return this.state == 1;
    }

    // Locked when state is 1 and the user is not premium.
    /** The style's name (its label). */
    public final String getName() {
        return label;
    }

    public final boolean isLocked() {
        // The && stops before the store is consulted for any state other than 1; the VIP flag is
        // read on every call, so the same record can change from locked to unlocked while its
        // state stays 1.
        return this.state == 1 && !AppDataStore.INSTANCE.isVip();
    }

    public int hashCode() {
        // Mixes the same seven fields that equals compares, starting from kind times 31; a field
        // added to equals must be added here too.
        return Integer.hashCode(this.state) + HashHelper.combine(HashHelper.combineInt(this.level, HashHelper.combine(HashHelper.combine(HashHelper.combine(Integer.hashCode(this.kind) * 31, 31, this.label), 31, this.path), 31, this.url), 31), 31, this.enabled);
    }

    public String toString() {
        boolean enabled = this.enabled;
        // Fields are written in the order kind, label, path, url, level, enabled, state.
        StringBuilder sb = new StringBuilder();
        IntAppender.append("", "", sb, this.kind);
        TextAppender.append("", "", this.label, sb);
        TextAppender.append("", "", this.path, sb);
        TextAppender.append("", "", this.url, sb);
        IntAppender.append("", "", sb, this.level);
        sb.append(StringDecoder.decode("", ""));
        sb.append(enabled);
        IntAppender.append("", "", sb, this.state);
        return StringBuilderHelper.finish("", "", sb);
    }

    public static final class JsonParser {
        public static Record fromJson(JSONObject json) {
            // Missing keys fall back to org.json defaults: 0 for the ints, an empty string for the
            // strings and false for the boolean, so a sparse object still gives a record with
            // state 0, which is never locked.
            int optInt = json.optInt(StringDecoder.decode("", ""));
            String optString = json.optString(StringDecoder.decode("", ""));
            Intrinsics.checkNotNullExpressionValue(optString, "optString(...)");
            String optString2 = json.optString(StringDecoder.decode("", ""));
            Intrinsics.checkNotNullExpressionValue(optString2, "optString(...)");
            String optString3 = json.optString(StringDecoder.decode("", ""));
            Intrinsics.checkNotNullExpressionValue(optString3, "optString(...)");
            // Arguments follow the seven-argument constructor: kind, label, path, status, then
            // level, enabled and state, each read under its own key.
            return new Record(optInt, optString, optString2, optString3, json.optInt(StringDecoder.decode("", "")), json.optBoolean(StringDecoder.decode("", "")), json.optInt(StringDecoder.decode("", "")));
        }
    }
}
