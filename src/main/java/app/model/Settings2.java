/*
 * Holds eight final values: six strings, a header map and a list of Payload entries. Each Payload
 * holds three strings, a Meta and a Group. A Meta pairs a flag with an Info of title, summary and
 * level, and a Group pairs a tag with a list of member strings. Every class defines field-by-field
 * equality, a hash that multiplies by 31 at each step, and a toString that puts decoded literal
 * pieces between the field values. Equality and hashing on the outer object reach through items
 * into every nested class.
 */
package app.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import strings.StringDecoder;

public final class Settings2 {

    public final String title;

    public final String subtitle;

    public final String url;

    public final String path;

    public final String token;

    /**
     * Comparison uses the Map contract, so two header maps with the same entries in a different
     * insertion order are equal, while toString prints the entries in insertion order.
     */
    public final LinkedHashMap<String, String> headers;

    public final String body;

    /**
     * Compared element by element in order, with each Payload judged by its own equals.
     */
    public final ArrayList<Payload> items;

    /**
     * Stores the caller's map and list references directly, with no copy and no null check. If the
     * caller later mutates them, this object's equality and hash change with them.
     */
    public Settings2(String title, String subtitle, String url, String path,
                     String token, LinkedHashMap<String, String> headers, String body,
                     ArrayList<Payload> items) {
        this.title = title;
        this.subtitle = subtitle;
        this.url = url;
        this.path = path;
        this.token = token;
        this.headers = headers;
        this.body = body;
        this.items = items;
    }

    // -------------------- equals --------------------
    @Override
    public boolean equals(Object obj) {
        // Identity shortcut, which skips every field comparison when both references are the same
        // object.
        if (this == obj) return true;
        // instanceof is false for null, so equals(null) returns false here without a separate
        // check.
        if (!(obj instanceof Settings2)) return false;
        Settings2 other = (Settings2) obj;

        // Intrinsics.areEqual treats two nulls as equal and otherwise delegates to equals. Fields
        // are checked in declaration order, and the first mismatch ends the comparison.
        if (!Intrinsics.areEqual(this.title, other.title)) return false;
        if (!Intrinsics.areEqual(this.subtitle, other.subtitle)) return false;
        if (!Intrinsics.areEqual(this.url, other.url)) return false;
        if (!Intrinsics.areEqual(this.path, other.path)) return false;
        if (!Intrinsics.areEqual(this.token, other.token)) return false;
        if (!Intrinsics.areEqual(this.headers, other.headers)) return false;
        if (!Intrinsics.areEqual(this.body, other.body)) return false;
        return Intrinsics.areEqual(this.items, other.items);
    }

    // -------------------- hashCode --------------------
    @Override
    public int hashCode() {
        // Each reference field's hashCode is called directly, so every field must be non-null for
        // hashing to work, even though equals accepts nulls. The sum wraps on int overflow.
        int result = title.hashCode();
        result = 31 * result + subtitle.hashCode();
        result = 31 * result + url.hashCode();
        result = 31 * result + path.hashCode();
        result = 31 * result + token.hashCode();
        result = 31 * result + headers.hashCode();
        result = 31 * result + body.hashCode();
        result = 31 * result + items.hashCode();
        return result;
    }

    // -------------------- toString --------------------
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        // Each field is preceded by a decoded literal piece, and one more closes the string. A
        // null field prints as "null" through StringBuilder.append.
        sb.append(StringDecoder.decode("", ""));
        sb.append(this.title);
        sb.append(StringDecoder.decode("", ""));
        sb.append(this.subtitle);
        sb.append(StringDecoder.decode("", ""));
        sb.append(this.url);
        sb.append(StringDecoder.decode("", ""));
        sb.append(this.path);
        sb.append(StringDecoder.decode("", ""));
        sb.append(this.token);
        sb.append(StringDecoder.decode("", ""));
        sb.append(this.headers);
        sb.append(StringDecoder.decode("", ""));
        sb.append(this.body);
        sb.append(StringDecoder.decode("", ""));
        sb.append(this.items);
        sb.append(StringDecoder.decode("", ""));

        return sb.toString();
    }

    /**
     * One element of items. Its info and group objects carry the nested detail that equality and
     * hashing recurse into.
     */
    public static final class Payload {

        public final String key;
        public final String label;
        public final Meta info;
        public final Group group;
        public final String note;

        public Payload(String key, String label, Meta info, Group group, String note) {
            this.key = key;
            this.label = label;
            this.info = info;
            this.group = group;
            this.note = note;
        }

        // -------------------- equals --------------------
        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof Payload)) return false;
            Payload other = (Payload) obj;

            if (!Intrinsics.areEqual(this.key, other.key)) return false;
            if (!Intrinsics.areEqual(this.label, other.label)) return false;
            // Meta and Group supply their own equals, so this comparison descends through flag,
            // Info and the member list.
            if (!Intrinsics.areEqual(this.info, other.info)) return false;
            if (!Intrinsics.areEqual(this.group, other.group)) return false;
            return Intrinsics.areEqual(this.note, other.note);
        }

        // -------------------- hashCode --------------------
        @Override
        public int hashCode() {
            // Combines the hashes in the same order that equals compares the fields, with every
            // field required to be non-null.
            int result = key.hashCode();
            result = 31 * result + label.hashCode();
            result = 31 * result + info.hashCode();
            result = 31 * result + group.hashCode();
            result = 31 * result + note.hashCode();
            return result;
        }

        // -------------------- toString --------------------
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();

            sb.append(StringDecoder.decode("", ""));
            sb.append(this.key);
            sb.append(StringDecoder.decode("", ""));
            sb.append(this.label);
            sb.append(StringDecoder.decode("", ""));
            sb.append(this.info);
            sb.append(StringDecoder.decode("", ""));
            sb.append(this.group);
            sb.append(StringDecoder.decode("", ""));
            sb.append(this.note);
            sb.append(StringDecoder.decode("", ""));

            return sb.toString();
        }

        /**
         * Pairs a primitive flag with an Info record.
         */
        public static final class Meta {

            public final boolean flag;

            public final Info detail;

            public Meta(boolean flag, Info detail) {
                this.flag = flag;
                this.detail = detail;
            }

            // -------------------- equals --------------------
            @Override
            public boolean equals(Object obj) {
                if (this == obj) return true;
                if (!(obj instanceof Meta)) return false;
                Meta other = (Meta) obj;

                // The flag is a primitive, so it is compared with != and needs no null handling.
                if (this.flag != other.flag) return false;
                return Intrinsics.areEqual(this.detail, other.detail);
            }

            // -------------------- hashCode --------------------
            @Override
            public int hashCode() {
                // Boolean.hashCode gives 1231 for true and 1237 for false. With flag true the next
                // step is 31 * 1231 = 38161 plus detail's hash.
                int result = Boolean.hashCode(flag);
                result = 31 * result + detail.hashCode();
                return result;
            }

            // -------------------- toString --------------------
            @Override
            public String toString() {
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode("", ""));
                sb.append(this.flag);
                sb.append(StringDecoder.decode("", ""));
                sb.append(this.detail);
                sb.append(StringDecoder.decode("", ""));
                return sb.toString();
            }

            /**
             * Innermost record of the Payload tree, holding two strings and an int level.
             */
            public static final class Info {

                public final String title;
                public final String summary;
                public final int level;

                /**
                 * The constructor takes level first, unlike the field order (title, summary,
                 * level), so callers must pass the int before the two strings.
                 */
                public Info(int level, String title, String summary) {
                    this.title = title;
                    this.summary = summary;
                    this.level = level;
                }

                // -------------------- equals --------------------
                @Override
                public boolean equals(Object obj) {
                    if (this == obj) return true;
                    if (!(obj instanceof Info)) return false;
                    Info other = (Info) obj;

                    if (!Intrinsics.areEqual(this.title, other.title)) return false;
                    if (!Intrinsics.areEqual(this.summary, other.summary)) return false;
                    // Level is a primitive and is compared last, after both strings have matched.
                    return this.level == other.level;
                }

                // -------------------- hashCode --------------------
                @Override
                public int hashCode() {
                    // For title "a", summary "b" and level 2: the result starts at 97, then 31 *
                    // 97 + 98 = 3105, then 31 * 3105 + 2 = 96257, since Integer.hashCode returns
                    // the int itself.
                    int result = title.hashCode();
                    result = 31 * result + summary.hashCode();
                    result = 31 * result + Integer.hashCode(level);
                    return result;
                }

                // -------------------- toString --------------------
                @Override
                public String toString() {
                    StringBuilder sb = new StringBuilder();
                    sb.append(StringDecoder.decode("", ""));
                    sb.append(this.title);
                    sb.append(StringDecoder.decode("", ""));
                    sb.append(this.summary);
                    sb.append(StringDecoder.decode("", ""));
                    sb.append(this.level);
                    sb.append(StringDecoder.decode("", ""));
                    return sb.toString();
                }
            }
        }

        /**
         * Groups a tag with a list of member strings.
         */
        public static final class Group {

            public final String tag;
            /**
             * Typed as Object but always assigned the List<String> from the constructor, so equals
             * and hashCode dispatch to List and stay order-sensitive.
             */
            public final Object members;

            public Group(String tag, List<String> members) {
                this.tag = tag;
                this.members = members;
            }

            // -------------------- equals --------------------
            @Override
            public boolean equals(Object obj) {
                if (this == obj) return true;
                if (!(obj instanceof Group)) return false;
                Group other = (Group) obj;

                if (!Intrinsics.areEqual(this.tag, other.tag)) return false;
                // Two groups with the same tag but members in a different order are not equal.
                return Intrinsics.areEqual(this.members, other.members);
            }

            // -------------------- hashCode --------------------
            @Override
            public int hashCode() {
                int result = tag.hashCode();
                result = 31 * result + members.hashCode();
                return result;
            }

            // -------------------- toString --------------------
            @Override
            public String toString() {
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode("", ""));
                sb.append(this.tag);
                sb.append(StringDecoder.decode("", ""));
                // The list prints through its own toString, with its elements in list order.
                sb.append(this.members);
                sb.append(StringDecoder.decode("", ""));
                return sb.toString();
            }
        }
    }
}
