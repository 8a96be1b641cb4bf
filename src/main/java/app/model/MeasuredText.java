/*
 * Immutable value made of a float, two strings and a flag. Equality, hashing and the text form all
 * cover all four fields. The getters expose fields under other names: getLabel returns caption,
 * getId returns tooltip and getRatio returns opacity.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import text.TextAppender;
import hashing.HashHelper;
import strings.StringDecoder;
import app.glue.StringBuilderHelper;

public final class MeasuredText {

    public final float opacity;
    public final String caption;
    public final String tooltip;
    public final boolean hidden;

    public MeasuredText(final float opacity, final String caption, final String tooltip, final boolean hidden) {
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        // Arguments are stored exactly as given, and neither string is checked for null here.
        this.opacity = opacity;
        this.caption = caption;
        this.tooltip = tooltip;
        this.hidden = hidden;
    }

    // A ratio item: its shown text, its id and its width/height ratio.
    public final String getLabel() {
        return this.caption;
    }

    public final String getId() {
        return this.tooltip;
    }

    public final float getRatio() {
        return this.opacity;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) { return true; }
        if (!(o instanceof MeasuredText)) { return false; }
        final MeasuredText aiContentMetadataBean = (MeasuredText)o;
        // Using Float.compare instead of == means two NaN opacities count as equal, while 0.0f and
        // -0.0f count as different.
        if (Float.compare(this.opacity, aiContentMetadataBean.opacity) == 0 && Intrinsics.areEqual(this.caption, aiContentMetadataBean.caption) && Intrinsics.areEqual(this.tooltip, aiContentMetadataBean.tooltip) && this.hidden == aiContentMetadataBean.hidden) { return true; }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes in the same order as equals compares: opacity, then caption, then tooltip, with
        // hidden added last. Float.hashCode treats NaN and signed zero the same way Float.compare
        // does, which keeps the hash consistent with equals.
        int textHash = HashHelper.combine(HashHelper.combine(Float.hashCode(this.opacity) * 31, 31, this.caption), 31, this.tooltip);
        return Boolean.hashCode(this.hidden) + textHash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode("", ""));
        // Opacity is appended as a float right after the leading label. Caption and tooltip follow
        // through the text appender, and hidden comes last.
        builder.append(this.opacity);
        TextAppender.append("", "", this.caption, builder);
        TextAppender.append("", "", this.tooltip, builder);
        return StringBuilderHelper.finish("", "", builder.append(StringDecoder.decode("", "")).append(this.hidden));
    }
}
