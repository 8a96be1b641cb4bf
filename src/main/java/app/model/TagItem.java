/*
 * An immutable (id, name, value) triple with field-by-field equality, a hashCode over the same
 * fields and a string form built by the shared appenders.
 */
package app.model;

import text.TextAppender;
import strings.StringDecoder;
import hashing.HashHelper;
import app.glue.StringBuilderHelper;
import format.IntAppender;
import kotlin.jvm.internal.Intrinsics;

public final class TagItem {
    public final int id;
    public final String name;
    public final String value;

    /**
     * Nothing is null-checked, but hashCode calls value.hashCode() directly, so value must not be
     * null.
     */
    public TagItem(int id, String name, String value) {
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        this.id = id;
        this.name = name;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if(this != obj) {
            if(obj instanceof TagItem) {
                TagItem tagItem = (TagItem)obj;
                // The id, name and value must all match; Intrinsics.areEqual treats two null names
                // as equal.
                if(this.id == tagItem.id && Intrinsics.areEqual(this.name, tagItem.name) && Intrinsics.areEqual(this.value, tagItem.value)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the id and then the name with the factor 31 and adds value's hash last, so items
        // that are equal by equals get the same hash.
        return this.value.hashCode() + HashHelper.combine(Integer.hashCode(this.id) * 31, 31, this.name);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        IntAppender.append("", "", builder, this.id);
        TextAppender.append("", "", this.name, builder);
        TextAppender.append("", "", this.value, builder);
        return StringBuilderHelper.finish("", "", builder);
    }
}
