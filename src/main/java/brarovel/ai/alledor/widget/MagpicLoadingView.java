/*
 * Animates two dots that slide toward each other and back. Each frame is drawn and the next is
 * requested at once by invalidating from onDraw. The colours, radius, spacing and speed come from
 * styled attributes. Each frame moves the offset by speed pixels and the fade value by alphaStep,
 * and the motion reverses at either end of a travel of one dot diameter plus the spacing.
 * onMeasure asks for just enough room for both dots unless the parent fixes the size.
 */
package brarovel.ai.alledor.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import brarovel.ai.alledor.R;

public class MagpicLoadingView extends View {
    /**
     * Used as the fade value at the far end of the travel, so alpha ranges from 0 to 1.
     */
    public final int strokeCount = 1;
    public final int firstColor;
    public int secondColor;
    public int dotRadius;
    public int dotSpacing;
    public final float speed;
    public float alphaStep;
    public final Paint paint = new Paint();
    // 257 moves the dots forward, 258 moves them back
    public int state = 257;
    public float offset;
    public float alpha;

    public MagpicLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.MagpicLoadingView, 0, 0);
        this.firstColor = t.getColor(0, -1);
        this.secondColor = t.getColor(1, -1);
        this.dotRadius = t.getDimensionPixelSize(3, (int) TypedValue.applyDimension(1, (float)5.0F, this.getContext().getResources().getDisplayMetrics()));
        this.dotSpacing = t.getDimensionPixelSize(4, (int) TypedValue.applyDimension(1, (float)5.0F, this.getContext().getResources().getDisplayMetrics()));
        this.speed = t.getFloat(2, 2.0F);
        t.recycle();
        // Fade change per frame, chosen so that alpha covers 0 to 1 over one full travel. With
        // radius 5, spacing 5 and speed 2, the travel is 15 px and the step is 2/15, about 0.133.
        this.alphaStep = 1.0F * this.speed / (float)(this.dotRadius * 2 + this.dotSpacing);
        this.paint.setColor(this.firstColor);
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Computes the centre of the first dot with the pair centred in the view. With width 100,
        // radius 5 and spacing 5: 50, minus 12 (25/2 in integer division), plus 5, gives 43.
        int startX = this.getWidth() / 2;
        startX -= (this.dotRadius * 4 + this.dotSpacing) / 2;
        startX += this.dotRadius;
        int startY = this.getHeight() / 2;


        if (this.state == 257) {
            this.offset += this.speed;
            this.alpha += this.alphaStep;
        } else {
            this.alpha -= this.alphaStep;
            this.offset -= this.speed;
        }
        // Reverse direction at either end of the travel
        if (this.offset >= (float)(this.dotRadius * 2 + this.dotSpacing) && this.state == 257) {
            this.state = 258;
            this.offset = (float)(this.dotRadius * 2 + this.dotSpacing);
            this.alpha = (float)this.strokeCount;
        } else if (this.offset <= 0.0F && this.state == 258) {
            this.state = 257;
            this.offset = 0.0F;
            this.alpha = 0.0F;
        }


        this.paint.setColor(this.firstColor);
        // Both dots use the same paint alpha, 255 times one minus the fade value, truncated to int.
        this.paint.setAlpha((int)(255.0F * (1.0F - this.alpha)));
        canvas.drawCircle((float)startX + this.offset, (float)startY, (float)this.dotRadius, this.paint);

        this.paint.setColor(this.secondColor);
        this.paint.setAlpha((int)(255.0F * (1.0F - this.alpha)));
        // The second dot starts one diameter plus the spacing to the right of the first and moves
        // left by the same offset, so at full offset the two centres have traded places.
        canvas.drawCircle((float)(startX + this.dotRadius * 2 - this.offset + this.dotSpacing), (float)startY, (float)this.dotRadius, this.paint);
        // Invalidating from inside onDraw schedules another frame, which keeps the animation
        // running for as long as the view is drawn.
        this.invalidate();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);

        int resultW = w;
        // 1073741824 is MeasureSpec.EXACTLY and Integer.MIN_VALUE is AT_MOST. Under AT_MOST the
        // desired size is capped by the parent's limit; under any other non-exact mode it is used
        // as is.
        if (widthMode != 1073741824) {
            int desiredWidth = this.dotRadius * 4 + this.dotSpacing;
            resultW = widthMode == Integer.MIN_VALUE ? Math.min(desiredWidth, w) : desiredWidth;
        }
        int resultH = h;
        if (heightMode != 1073741824) {
            // The height needs one dot diameter, for example 10 px for a 5 px radius.
            int desiredHeight = this.dotRadius * 2;
            resultH = heightMode == Integer.MIN_VALUE ? Math.min(desiredHeight, h) : desiredHeight;
        }
        this.setMeasuredDimension(resultW, resultH);
    }

    /** The dots' settings: {@code radius} is the dot radius in px. */
    public final Config config = new Config();

    public final class Config {
        public float getRadius() {
            return dotRadius;
        }

        public void setRadius(float radius) {
            dotRadius = (int) radius;
            updateSize();
        }
    }

    /** The gap between the two dots, in px. */
    public final void setCircleDiffRadius(float spacing) {
        this.dotSpacing = (int) spacing;
        updateSize();
    }

    /** The colour of the second dot. */
    public final void setDiffCircleColor(int color) {
        this.secondColor = color;
        invalidate();
    }

    /** Starts (restarts) the animation from the first position; the argument is not used. */
    public final void c(Object unused) {
        this.state = 257;
        this.offset = 0.0F;
        this.alpha = 0.0F;
        invalidate();
    }

    // The fade step depends on the travel (one diameter plus the spacing), as in the constructor.
    private void updateSize() {
        this.alphaStep = 1.0F * this.speed / (float)(this.dotRadius * 2 + this.dotSpacing);
        requestLayout();
        invalidate();
    }
}
