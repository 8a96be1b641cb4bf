/*
 * An immutable style entry with id, texts, url, position and enabled flag, compared field by
 * field. The nested Parser builds one from JSON, reading each field with opt* so that a missing
 * key gives 0, an empty string or false instead of an exception. The seven-argument constructor
 * then rejects a null title, subtitle or url. The six-argument constructor fills defaults for
 * omitted arguments according to a bit mask.
 */
package app.model;

import org.json.JSONObject;

import app.glue.StringBuilderHelper;

import text.TextAppender;
import strings.StringDecoder;
import hashing.HashHelper;
import format.IntAppender;
import kotlin.jvm.internal.Intrinsics;

public final class StyleItem {
    public final int id;
    public final String title;
    public final String subtitle;
    public final String description;
    public final String url;
    public final int position;
    public final boolean enabled;

    // Default-argument constructor: bit 0x20 of the mask means the position was left out.
    public StyleItem(int id, String title, String subtitle, String url, int position, int mask) {
        // Takes id first, while the main constructor takes it fourth. Description is always "" and
        // enabled is always false. With mask 32 the position becomes 0 whatever was passed; with
        // mask 0 the given position is kept.
        this(title, subtitle, "", id, url, (mask & 32) != 0 ? 0 : position, false);
    }

    /**
     * Title, subtitle and url are checked for null; description is stored as given without a
     * check.
     */
    public StyleItem(String title, String subtitle, String description, int id, String url, int position, boolean enabled) {
        Intrinsics.checkNotNullParameter(title, StringDecoder.decode("", ""));
        Intrinsics.checkNotNullParameter(subtitle, StringDecoder.decode("", ""));
        StringDecoder.decode("", "");
        Intrinsics.checkNotNullParameter(url, StringDecoder.decode("", ""));
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.url = url;
        this.position = position;
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        // The identity and type checks come first, then the int id as the cheapest field
        // comparison, before the string fields.
        if(this == obj) {
            return true;
        }
        if(!(obj instanceof StyleItem)) {
            return false;
        }
        StyleItem styleItem = (StyleItem)obj;
        if(this.id != styleItem.id) {
            return false;
        }
        if(!Intrinsics.areEqual(this.title, styleItem.title)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.subtitle, styleItem.subtitle)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.description, styleItem.description)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.url, styleItem.url)) {
            return false;
        }
        if(this.position != styleItem.position) {
            return false;
        }
        return this.enabled == styleItem.enabled;
    }

    @Override
    public final int hashCode() {
        int hash;
        // Folds id, title, subtitle, description and url with the factor 31. The position is
        // folded in next and enabled is added last, matching the fields equals compares.
        hash = HashHelper.combine(HashHelper.combine(HashHelper.combine(HashHelper.combine(Integer.hashCode(this.id) * 31, 31, this.title), 31, this.subtitle), 31, this.description), 31, this.url);
        return Boolean.hashCode(this.enabled) + HashHelper.combineInt(this.position, hash, 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        IntAppender.append("", "", builder, this.id);
        TextAppender.append("", "", this.title, builder);
        TextAppender.append("", "", this.subtitle, builder);
        TextAppender.append("", "", this.description, builder);
        TextAppender.append("", "", this.url, builder);
        IntAppender.append("", "", builder, this.position);
        // The enabled flag is appended directly with a decoded label instead of through a helper,
        // and then the text is finished.
        return StringBuilderHelper.finish("", "", builder.append(StringDecoder.decode("", "")).append(this.enabled));
    }

    // An inspiration's prompt is the text shown under its image.
    public final String getPrompt() {
        return this.description;
    }

    public static final class Parser {
        public static StyleItem fromJson(JSONObject object) {
            // org.json's optInt returns 0 when the key is missing or cannot be read as a number;
            // optString returns "" and optBoolean false in the same cases.
            int id = object.optInt(StringDecoder.decode("", ""));
            String title = object.optString(StringDecoder.decode("", ""));
            Intrinsics.checkNotNullExpressionValue(title, "optString(...)");
            String subtitle = object.optString(StringDecoder.decode("", ""));
            Intrinsics.checkNotNullExpressionValue(subtitle, "optString(...)");
            String description = object.optString(StringDecoder.decode("", ""));
            Intrinsics.checkNotNullExpressionValue(description, "optString(...)");
            String url = object.optString(StringDecoder.decode("", ""));
            Intrinsics.checkNotNullExpressionValue(url, "optString(...)");
            int position = object.optInt(StringDecoder.decode("", ""));
            boolean enabled = object.optBoolean(StringDecoder.decode("", ""));
            // Because optString never returns null, the constructor's null checks cannot fail for
            // items built here.
            return new StyleItem(title, subtitle, description, id, url, position, enabled);
        }
    }
}
