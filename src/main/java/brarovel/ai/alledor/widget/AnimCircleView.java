/*
 * Draws a circle centred in the view whose radius is half the smaller side plus an animated
 * offset. onSizeChanged fixes the centre and base radius, onDraw adds animationProgress to that
 * radius, and setAnimationProgress stores a new offset and invalidates so each change is redrawn.
 */
package brarovel.ai.alledor.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.annotation.Keep;
import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.Intrinsics;

public final class AnimCircleView extends AppCompatImageView {
    public int centerX;
    public int centerY;

    /**
     * Kept under this name because ObjectAnimator targets the "animationProgress" property by name
     * and reaches it through getAnimationProgress and setAnimationProgress. The value is an offset
     * in pixels added to radius, not a fraction.
     */
    @Keep
    private float animationProgress;
    public int radius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private AnimatorSet animatorSet;

    protected AnimCircleView() {
        super(null, null);
    }

    /**
     * Get animation progress value
     */
    public final float getAnimationProgress() {
        return this.animationProgress;
    }

    /**
     * Set animation progress value and invalidate view
     */
    public final void setAnimationProgress(float animationProgress) {
        // invalidate() is what makes each animator frame visible; without it the new offset would
        // only appear on the next unrelated redraw.
        this.animationProgress = animationProgress;
        invalidate();
    }

    @Keep
    private final void createAnimation(int duration) {
        ObjectAnimator part1 = ObjectAnimator.ofFloat(this, "animationProgress", 0.0f, 0.0f);
        part1.setDuration(duration);

        ObjectAnimator part2 = ObjectAnimator.ofFloat(this, "animationProgress", 0.0f, 0.0f);
        part2.setDuration(duration);
        part2.setFloatValues(this.animationProgress, 0.0f);

        ObjectAnimator scaleOut = ObjectAnimator.ofFloat(this, "animationProgress", 0.0f, 0.0f);
        scaleOut.setDuration(duration);
        scaleOut.setFloatValues(0.0f, 0.0f);
        // The animators run one after another while the view is attached.
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(part1, part2, scaleOut);
        this.animatorSet = set;
        set.start();
    }

    /**
     * Computes a lighter color (each RGB channel +10, capped at 255); always throws.
     */
    public final void setColor(int color) {
        int alpha = Math.min(255, Color.alpha(color));
        int red = Math.min(255, Color.red(color) + 10);
        int green = Math.min(255, Color.green(color) + 10);
        int blue = Math.min(255, Color.blue(color) + 10);
        Color.argb(alpha, red, green, blue);
        Intrinsics.checkNotNull((Object) null);
        throw null;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        createAnimation(0);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.animatorSet != null) {
            this.animatorSet.cancel();
            this.animatorSet = null;
        }
    }

    /**
     * Draw circle
     */
    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        float cx = this.centerX;
        float cy = this.centerY;
        // A progress of 0 draws the base radius; with radius 100 and progress 12.5 the circle is
        // drawn with radius 112.5.
        float radius = this.radius + this.animationProgress;
        canvas.drawCircle(cx, cy, radius, this.paint);
        super.onDraw(canvas);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Integer division: a 301 by 200 view gets centre (150, 100) and base radius min(301, 200)
        // / 2 = 100, so the circle touches the shorter sides.
        this.centerX = w / 2; // 设置圆心X坐标
        this.centerY = h / 2; // 设置圆心Y坐标
        this.radius = Math.min(w, h) / 2;
    }
}
