/*
 * Holds ten display settings in mutable public fields. A constructor takes a bit mask that picks
 * which arguments fall back to defaults. equals, hashCode and toString each cover all ten fields,
 * pinned included, so two instances are equal only when every field matches. The two getters
 * return title and description under other names.
 */
package app.model;

import format.IntAppender;
import kotlin.jvm.internal.Intrinsics;
import text.TextAppender;
import hashing.HashHelper;
import strings.StringDecoder;
import app.glue.StringBuilderHelper;
import java.io.Serializable;

public final class DisplayOptions implements Serializable {
    
    public String title;
    public boolean enabled;
    public boolean visible;
    public int padding;
    public int scale;
    public String description;
    public int columns;
    public int rows;
    public boolean bold;
    public boolean pinned;
    
    public DisplayOptions() {
        // Mask 1023 sets every bit from 1 to 512, so each masked argument takes its default: title
        // and description become "", scale becomes 1, the other numbers become 0 and the flags
        // become false. The nulls passed here are therefore never stored.
        this(null, false, false, 0, 0, null, 0, 0, false, 1023);
    }
    
    // Each set bit of mask (lowest bit = title) replaces the matching argument with its default.
    public DisplayOptions(String title, boolean enabled, boolean visible, int padding, int scale, String description, int columns, int rows, boolean bold, int mask) {
        if ((mask & 1) != 0) {
            title = "";
        }
        if ((mask & 2) != 0) {
            enabled = false;
        }
        if ((mask & 4) != 0) {
            visible = false;
        }
        if ((mask & 8) != 0) {
            padding = 0;
        }
        if ((mask & 16) != 0) {
            // Scale is the only argument whose default is not zero or empty. For example, mask 16
            // with scale 5 stores 1.
            scale = 1;
        }
        if ((mask & 32) != 0) {
            description = "";
        }
        // These checks run after the string defaults are applied. A null title or description
        // therefore passes only when mask bit 1 or bit 32 replaced it with "".
        Intrinsics.checkNotNull(title, StringDecoder.decode("", ""));
        Intrinsics.checkNotNull(description, StringDecoder.decode("", ""));
        // Columns, rows and bold take their defaults inline (bits 64, 128 and 256) instead of
        // overwriting the parameters, and they give the same result.
        int resolvedColumns = (mask & 64) != 0 ? 0 : columns;
        int resolvedRows = (mask & 128) != 0 ? 0 : rows;
        boolean resolvedBold = (mask & 256) != 0 ? false : bold;
        this.title = title;
        this.enabled = enabled;
        this.visible = visible;
        this.padding = padding;
        this.scale = scale;
        this.description = description;
        this.columns = resolvedColumns;
        this.rows = resolvedRows;
        this.bold = resolvedBold;
        // pinned is not a constructor argument and mask bit 512 chooses nothing. Every new
        // instance starts unpinned, and only a later write to the public field changes it.
        this.pinned = false;
    }
    
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DisplayOptions)) {
            return false;
        }
        DisplayOptions other = (DisplayOptions) o;
        // Strings are compared with null-safe equality and numbers and flags with ==, in field
        // declaration order.
        return Intrinsics.areEqual(this.title, other.title) && this.enabled == other.enabled && this.visible == other.visible && this.padding == other.padding && this.scale == other.scale && Intrinsics.areEqual(this.description, other.description) && this.columns == other.columns && this.rows == other.rows && this.bold == other.bold && this.pinned == other.pinned;
    }
    
    @Override
    public final int hashCode() {
        // Builds a chain that multiplies by 31 across the fields in declaration order, and adds
        // pinned last without multiplying. title.hashCode() is called directly, so title must be
        // non-null whenever the object is hashed, even though the field can be written from
        // outside.
        int flagsHash = HashHelper.combine(HashHelper.combine(this.title.hashCode() * 31, 31, this.enabled), 31, this.visible);
        int paddingHash = HashHelper.combineInt(this.padding, flagsHash, 31);
        int descriptionHash = HashHelper.combine(HashHelper.combineInt(this.scale, paddingHash, 31), 31, this.description);
        int columnsHash = HashHelper.combineInt(this.columns, descriptionHash, 31);
        int boldHash = HashHelper.combine(HashHelper.combineInt(this.rows, columnsHash, 31), 31, this.bold);
        return Boolean.hashCode(this.pinned) + boldHash;
    }
    
    @Override
    public final String toString() {
        String title = this.title;
        boolean enabled = this.enabled;
        boolean visible = this.visible;
        int padding = this.padding;
        int scale = this.scale;
        String description = this.description;
        int columns = this.columns;
        int rows = this.rows;
        boolean bold = this.bold;
        boolean pinned = this.pinned;
        StringBuilder builder = new StringBuilder();
        // Each field is appended after its own label, in declaration order. The two booleans and
        // the final two flags are appended directly, and the strings and ints go through the
        // appender helpers.
        TextAppender.append("", "", title, builder);
        builder.append(StringDecoder.decode("", ""));
        builder.append(enabled);
        builder.append(StringDecoder.decode("", ""));
        builder.append(visible);
        IntAppender.append("", "", builder, padding);
        IntAppender.append("", "", builder, scale);
        TextAppender.append("", "", description, builder);
        IntAppender.append("", "", builder, columns);
        IntAppender.append("", "", builder, rows);
        return StringBuilderHelper.finish("", "",
                builder.append(StringDecoder.decode("", "")).append(bold)
                .append(StringDecoder.decode("", "")).append(pinned));
    }

    /** The face model's image url (the title, see FaceModelAdapter). */
    public String getModelUrl() {
        // Returns the title field itself, so writing to title changes this result.
        return title;
    }

    /** The name of the model's group (its description). */
    public String getGroupName() {
        // Returns the description field, so it stays in step with any write to description.
        return description;
    }
}
