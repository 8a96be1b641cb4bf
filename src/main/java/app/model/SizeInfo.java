/*
 * An immutable value holding width, height, density and two strings. equals compares all five
 * fields, hashCode is built from the same fields, and toString is assembled through the shared
 * append helpers.
 */
package app.model;

import app.glue.StringBuilderHelper;

import text.TextAppender;
import strings.StringDecoder;
import hashing.HashHelper;
import format.IntAppender;
import kotlin.jvm.internal.Intrinsics;

public final class SizeInfo {
    public final int width;
    public final int height;
    public final int density;
    public final String label;
    public final String extra;

    /**
     * Neither string is null-checked here, but hashCode calls extra.hashCode() directly, so extra
     * must not be null.
     */
    public SizeInfo(int width, int height, int density, String label, String extra) {
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        this.width = width;
        this.height = height;
        this.density = density;
        this.label = label;
        this.extra = extra;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SizeInfo) {
                SizeInfo sizeInfo = (SizeInfo) obj;
                // All five fields must match. Intrinsics.areEqual treats two null strings as equal
                // and otherwise uses String.equals.
                if (this.width == sizeInfo.width && this.height == sizeInfo.height && this.density == sizeInfo.density && Intrinsics.areEqual(this.label, sizeInfo.label) && Intrinsics.areEqual(this.extra, sizeInfo.extra)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash;
        // Folds width, height, density and label in declaration order with the factor 31, then
        // adds extra's hash unscaled. The same five fields feed equals, so equal objects always
        // get equal hashes.
        hash = HashHelper.combineInt(this.height, Integer.hashCode(this.width) * 31, 31);
        return this.extra.hashCode() + HashHelper.combine(HashHelper.combineInt(this.density, hash, 31), 31, this.label);
    }

    @Override
    public final String toString() {
        // Appends the fields in declaration order through the shared helpers, then closes the text
        // with StringBuilderHelper.finish.
        StringBuilder builder = new StringBuilder();
        IntAppender.append("", "", builder, this.width);
        IntAppender.append("", "", builder, this.height);
        IntAppender.append("", "", builder, this.density);
        TextAppender.append("", "", this.label, builder);
        TextAppender.append("", "", this.extra, builder);
        return StringBuilderHelper.finish("", "", builder);
    }
}
