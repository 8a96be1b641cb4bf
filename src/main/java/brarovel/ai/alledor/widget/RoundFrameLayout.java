/*
 * A FrameLayout that clips its background and children to a rounded rectangle in draw. Any
 * positive per-corner radius selects a per-corner outline over the full bounds. Otherwise a
 * positive uniform radius gives an outline inset by the padding, and with all radii zero nothing
 * is clipped. The outline is rebuilt into radiusPath on every draw, and the setters only store
 * values, so a change shows at the next redraw.
 */
package brarovel.ai.alledor.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import brarovel.ai.alledor.R;

import kotlin.jvm.internal.Intrinsics;

public class RoundFrameLayout extends FrameLayout {
    /**
     * Reused and reset on every draw. setRadiusPath swaps in a different Path object, which draw
     * then overwrites.
     */
    public Path radiusPath = new Path();
    public float radius = 0.0F;
    public float leftTopRadius = 0.0F;
    public float rightTopRadius = 0.0F;
    public float leftBottomRadius = 0.0F;
    public float rightBottomRadius = 0.0F;

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        TypedArray typedArray = this.getContext().obtainStyledAttributes(attrs, R.styleable.RoundFrameLayout);
        Intrinsics.checkNotNullExpressionValue(typedArray, "obtainStyledAttributes(...)");
        // Index 0 is the uniform radius; indices 1 to 4 are left-bottom, left-top, right-bottom
        // and right-top.
        this.radius = typedArray.getDimension(0, 0.0F);
        this.leftBottomRadius = typedArray.getDimension(1, 0.0F);
        this.rightBottomRadius = typedArray.getDimension(3, 0.0F);
        this.leftTopRadius = typedArray.getDimension(2, 0.0F);
        this.rightTopRadius = typedArray.getDimension(4, 0.0F);
        typedArray.recycle();
        // A ViewGroup with willNotDraw set can bypass draw(Canvas) and go straight to
        // dispatchDraw, so clearing the flag makes the clipping override run.
        this.setWillNotDraw(false);
    }

    @Override
    public final void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // Per-corner radii take precedence: if any of them is positive, both the uniform radius
        // and the padding are ignored.
        if (!(this.leftTopRadius > 0.0F) && !(this.rightTopRadius > 0.0F) && !(this.leftBottomRadius > 0.0F) && !(this.rightBottomRadius > 0.0F)) {
            // Same radius on every corner, inset by the padding
            if (this.radius > 0.0F) {
                float width = (float) this.getWidth();
                float height = (float) this.getHeight();
                this.radiusPath.reset();
                // The start point and corners are shifted by the padding, with start padding used
                // as the left inset. With width 300, height 200, radius 20 and padding 10 on every
                // side, the outline starts at (30,10), runs to (270,10), curves to (290,30), and
                // its other corners sit around (290,190), (10,190) and (10,10).
                this.radiusPath.moveTo(this.radius + (float) this.getPaddingStart(), (float) this.getPaddingTop() + 0.0F);
                this.radiusPath.lineTo(width - this.radius - (float) this.getPaddingEnd(), (float) this.getPaddingTop() + 0.0F);
                this.radiusPath.quadTo(width - (float) this.getPaddingEnd(), (float) this.getPaddingTop() + 0.0F, width - (float) this.getPaddingEnd(), this.radius + (float) this.getPaddingTop());
                this.radiusPath.lineTo(width - (float) this.getPaddingEnd(), height - this.radius - (float) this.getPaddingBottom());
                this.radiusPath.quadTo(width - (float) this.getPaddingEnd(), height - (float) this.getPaddingBottom(), width - this.radius - (float) this.getPaddingEnd(), height - (float) this.getPaddingBottom());
                this.radiusPath.lineTo(this.radius + (float) this.getPaddingStart(), height - (float) this.getPaddingBottom());
                this.radiusPath.quadTo((float) this.getPaddingStart() + 0.0F, height - (float) this.getPaddingBottom(), (float) this.getPaddingStart() + 0.0F, height - this.radius - (float) this.getPaddingBottom());
                this.radiusPath.lineTo((float) this.getPaddingStart() + 0.0F, this.radius + (float) this.getPaddingTop());
                this.radiusPath.quadTo((float) this.getPaddingStart() + 0.0F, (float) this.getPaddingTop() + 0.0F, this.radius + (float) this.getPaddingStart(), (float) this.getPaddingTop() + 0.0F);
                // The clip stays on the canvas for super.draw, so the background, foreground and
                // children are all cut to the outline.
                canvas.clipPath(this.radiusPath);
            }
        } else {
            // Separate radius per corner
            float width = (float) this.getWidth();
            float height = (float) this.getHeight();
            this.radiusPath.reset();
            // Each corner is a quadratic curve with its control point at the box corner. A zero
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

        // Called after the clip is set, so everything the frame layout draws lies inside the
        // outline.
        super.draw(canvas);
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

    public final void setLeftBottomRadius(float leftBottomRadius) {
        this.leftBottomRadius = leftBottomRadius;
    }

    public final void setLeftTopRadius(float leftTopRadius) {
        this.leftTopRadius = leftTopRadius;
    }

    /**
     * Only stores the value; the clip changes at the next draw.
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
