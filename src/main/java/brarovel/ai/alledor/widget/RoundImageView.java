/*
 * An image view that clips what onDraw paints to a rounded rectangle before the image itself is
 * drawn. Any positive per-corner radius selects an outline over the full view bounds. Otherwise a
 * positive uniform radius gives an outline inset by the padding, and with all radii zero no clip
 * is applied. Because View.draw paints the background before onDraw, the background stays
 * rectangular. The clip also remains set for whatever a subclass draws after super.onDraw.
 */
package brarovel.ai.alledor.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import brarovel.ai.alledor.R;

import kotlin.jvm.internal.Intrinsics;

public class RoundImageView extends AppCompatImageView {
    /**
     * Reset and rebuilt on every onDraw; a Path passed to setRadiusPath is overwritten the same
     * way.
     */
    public Path radiusPath = new Path();
    public float radius = 0.0F;
    public float leftTopRadius = 0.0F;
    public float rightTopRadius = 0.0F;
    public float leftBottomRadius = 0.0F;
    public float rightBottomRadius = 0.0F;

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        TypedArray typedArray = this.getContext().obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        Intrinsics.checkNotNullExpressionValue(typedArray, "obtainStyledAttributes(...)");
        // Index 0 is the uniform radius; indices 1 to 4 are left-bottom, left-top, right-bottom
        // and right-top.
        this.radius = typedArray.getDimension(0, 0.0F);
        this.leftBottomRadius = typedArray.getDimension(1, 0.0F);
        this.rightBottomRadius = typedArray.getDimension(3, 0.0F);
        this.leftTopRadius = typedArray.getDimension(2, 0.0F);
        this.rightTopRadius = typedArray.getDimension(4, 0.0F);
        typedArray.recycle();
    }

    public final float getLeftBottomRadius() {
        return this.leftBottomRadius;
    }

    public final float getLeftTopRadius() {
        return this.leftTopRadius;
    }

    public final float getRadius() {
        return this.radius;
    }

    public final Path getRadiusPath() {
        return this.radiusPath;
    }

    public final float getRightBottomRadius() {
        return this.rightBottomRadius;
    }

    public final float getRightTopRadius() {
        return this.rightTopRadius;
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // Per-corner radii take precedence: if any of them is positive, both the uniform radius
        // and the padding are ignored.
        if (!(this.leftTopRadius > 0.0F) && !(this.rightTopRadius > 0.0F) && !(this.leftBottomRadius > 0.0F) && !(this.rightBottomRadius > 0.0F)) {
            // Same radius on every corner, inset by the padding
            if (this.radius > 0.0F) {
                float width = (float) this.getWidth();
                float height = (float) this.getHeight();
                this.radiusPath.reset();
                // With width 100, height 100, radius 10 and no padding, the outline starts at
                // (10,0), runs to (90,0), curves through (100,0) to (100,10), and continues like
                // that around the corners. Start and end padding are used as the left and right
                // insets.
                this.radiusPath.moveTo(this.radius + (float) this.getPaddingStart(), (float) this.getPaddingTop() + 0.0F);
                this.radiusPath.lineTo(width - this.radius - (float) this.getPaddingEnd(), (float) this.getPaddingTop() + 0.0F);
                this.radiusPath.quadTo(width - (float) this.getPaddingEnd(), (float) this.getPaddingTop() + 0.0F, width - (float) this.getPaddingEnd(), this.radius + (float) this.getPaddingTop());
                this.radiusPath.lineTo(width - (float) this.getPaddingEnd(), height - this.radius - (float) this.getPaddingBottom());
                this.radiusPath.quadTo(width - (float) this.getPaddingEnd(), height - (float) this.getPaddingBottom(), width - this.radius - (float) this.getPaddingEnd(), height - (float) this.getPaddingBottom());
                this.radiusPath.lineTo(this.radius + (float) this.getPaddingStart(), height - (float) this.getPaddingBottom());
                this.radiusPath.quadTo((float) this.getPaddingStart() + 0.0F, height - (float) this.getPaddingBottom(), (float) this.getPaddingStart() + 0.0F, height - this.radius - (float) this.getPaddingBottom());
                this.radiusPath.lineTo((float) this.getPaddingStart() + 0.0F, this.radius + (float) this.getPaddingTop());
                this.radiusPath.quadTo((float) this.getPaddingStart() + 0.0F, (float) this.getPaddingTop() + 0.0F, this.radius + (float) this.getPaddingStart(), (float) this.getPaddingTop() + 0.0F);
                canvas.clipPath(this.radiusPath);
            }
        } else {
            // Separate radius per corner
            float width = (float) this.getWidth();
            float height = (float) this.getHeight();
            this.radiusPath.reset();
            // Each corner is a quadratic curve with its control point at the view's corner. A zero
            // radius collapses that curve to the corner point and leaves the corner square.
            this.radiusPath.moveTo(this.leftTopRadius, 0.0F);
            this.radiusPath.lineTo(width - this.rightTopRadius, 0.0F);
            this.radiusPath.quadTo(width, 0.0F, width, this.rightTopRadius);
            this.radiusPath.lineTo(width, height - this.rightBottomRadius);
            this.radiusPath.quadTo(width, height, width - this.rightBottomRadius, height);
            this.radiusPath.lineTo(this.leftBottomRadius, height);
            this.radiusPath.quadTo(0.0F, height, 0.0F, height - this.leftBottomRadius);
            this.radiusPath.lineTo(0.0F, this.leftTopRadius);
            this.radiusPath.quadTo(0.0F, 0.0F, this.leftTopRadius, 0.0F);
            canvas.clipPath(this.radiusPath);
        }

        // The drawable is painted inside the clip. Subclasses such as PartBlurView draw after this
        // call and stay inside the same clip.
        super.onDraw(canvas);
    }

    public final void setLeftBottomRadius(float leftBottomRadius) {
        this.leftBottomRadius = leftBottomRadius;
    }

    public final void setLeftTopRadius(float leftTopRadius) {
        this.leftTopRadius = leftTopRadius;
    }

    /**
     * Only stores the value; the clip changes at the next onDraw.
     */
    public final void setRadius(float radius) {
        this.radius = radius;
    }

    public final void setRadiusPath(Path radiusPath) {
        Intrinsics.checkNotNullParameter(radiusPath, "<set-?>");
        this.radiusPath = radiusPath;
    }

    public final void setRightBottomRadius(float rightBottomRadius) {
        this.rightBottomRadius = rightBottomRadius;
    }

    public final void setRightTopRadius(float rightTopRadius) {
        this.rightTopRadius = rightTopRadius;
    }
}
