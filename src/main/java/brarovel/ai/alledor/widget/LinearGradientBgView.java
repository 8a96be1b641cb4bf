/*
 * Fills a rounded rectangle with a four-colour diagonal linear gradient across the view. The
 * corner radius is read from the styled attribute at index 0, with a dimension resource as the
 * default. The gradient and the rectangle are set up on the first draw that finds the stored
 * rectangle empty, and they are reused after that. Getters and setters expose the paint, the
 * rectangle and the radius.
 */
package brarovel.ai.alledor.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import brarovel.ai.alledor.R;

public final class LinearGradientBgView extends View {
    public Paint paint;
    public RectF rectF;
    /**
     * Corner radius in pixels, used as both the x and the y radius of the rounded rectangle.
     */
    public float radius;

    public final RectF getRectF() {
        return this.rectF;
    }

    public final void setRectF(RectF  rectF ) {
        this.rectF = rectF;
    }

    public final Paint getPaint() {
        return this.paint;
    }

    public final void setPaint(Paint  paint ) {
        this.paint = paint;
    }

    public final float getRadius() {
        return this.radius;
    }

    public final void setRadius(float radius) {
        this.radius = radius;
    }

    public LinearGradientBgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.paint = new Paint();
        this.rectF = new RectF();

        this.paint.setAntiAlias(true);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LinearGradientBgView);
        // getDimension returns pixels already scaled for the display, and the fallback applies
        // when the attribute is absent.
        this.radius = ta.getDimension(0, context.getResources().getDimension(2131165300));
        // The TypedArray is recycled as soon as its one value is read, as the framework requires.
        ta.recycle();
    }

    private void setShader(int[] colors) {
        Shader gradient = new LinearGradient(0.0F, 0.0F, getWidth(), getHeight(), colors, (float[])null, Shader.TileMode.CLAMP);
        this.paint.setShader(gradient);
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Set up the gradient and bounds while the rect is still empty
        if (this.rectF.width() == 0.0F || this.rectF.height() == 0.0F) {
            int[] gradientC = new int[] {
                    Color.parseColor("#4CF3FF"),
                    Color.parseColor("#A43AFF"),
                    Color.parseColor("#C82EFF"),
                    Color.parseColor("#FFBCD5")
            };
            float[] gradientP = new float[]{0.0F, 0.33F, 0.66F, 1.0F};
            Shader gradient = new LinearGradient(0.0F, 0.0F, this.getWidth(), this.getHeight(), gradientC, gradientP, Shader.TileMode.CLAMP);
            this.paint.setShader(gradient);
            // Setting the rectangle to the full view size is what marks the setup as done.
            this.rectF.set(0.0F, 0.0F, getWidth(), getHeight());
            this.paint.setStyle(Paint.Style.FILL);
            this.paint.setStrokeWidth(TypedValue.applyDimension(1, 1.0F, this.getContext().getResources().getDisplayMetrics()));
        }
        canvas.drawRoundRect(this.rectF, this.radius, this.radius, this.paint);
    }

}
