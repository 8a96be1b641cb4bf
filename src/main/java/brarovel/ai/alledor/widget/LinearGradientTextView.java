/*
 * Draws a gradient-filled rounded rectangle behind the text of an AppCompatTextView. The radius
 * comes from the styled attribute at index 0, with a dimension resource as the default. On any
 * draw that finds the stored rectangle not matching the view's size, a four-colour diagonal gradient
 * is built on a separate paint and the rectangle is set to the view's size. The background is then drawn, and
 * the superclass draws the text on top of it.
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

import androidx.appcompat.widget.AppCompatTextView;

import brarovel.ai.alledor.R;

public final class LinearGradientTextView extends AppCompatTextView {
    public Paint paint;
    public RectF rectF;
    public float radius;

    public final RectF getRectF() {
        return this.rectF;
    }

    public final void setRectF(RectF  rectF ) {
        this.rectF = rectF;
    }

    /**
     * Returns the background gradient paint, not the text paint that TextView.getPaint returns.
     */
    public final Paint getGradientPaint() {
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

    public LinearGradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This paint is separate from the text paint, so the gradient fills only the background
        // rectangle and the text keeps its own colour.
        this.paint = new Paint();
        this.rectF = new RectF();

        this.paint.setAntiAlias(true);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LinearGradientTextView);
        this.radius = ta.getDimension(0, context.getResources().getDimension(2131165300));
        ta.recycle();
    }

    private void setShader(int[] colors) {
        Shader gradient = new LinearGradient(0.0F, 0.0F, getWidth(), getHeight(), colors, (float[])null, Shader.TileMode.CLAMP);
        this.paint.setShader(gradient);
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Set up the gradient and bounds whenever the rect does not match the view's size
        if (this.rectF.width() != this.getWidth() || this.rectF.height() != this.getHeight()) {
            int[] gradientC = new int[] {
                    Color.parseColor("#4CF3FF"),
                    Color.parseColor("#A43AFF"),
                    Color.parseColor("#C82EFF"),
                    Color.parseColor("#FFBCD5")
            };
            float[] gradientP = new float[]{0.0F, 0.33F, 0.66F, 1.0F};
            Shader gradient = new LinearGradient(0.0F, 0.0F, this.getWidth(), this.getHeight(), gradientC, gradientP, Shader.TileMode.CLAMP);
            this.paint.setShader(gradient);
            this.rectF.set(0.0F, 0.0F, this.getWidth(), this.getHeight());
            this.paint.setStyle(Paint.Style.FILL);
            this.paint.setStrokeWidth(TypedValue.applyDimension(1, (float)1.0F, this.getContext().getResources().getDisplayMetrics()));
        }
        // The background is drawn before super.onDraw so that the text is painted over it instead
        // of being hidden beneath it.
        canvas.drawRoundRect(this.rectF, this.radius, this.radius, this.paint);
        super.onDraw(canvas);
    }

}
