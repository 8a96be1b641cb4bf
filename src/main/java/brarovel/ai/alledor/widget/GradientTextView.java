/*
 * Renders its text with a four-colour diagonal linear gradient that spans the view's bounds. The
 * shader is rebuilt from the current width and height on every draw. It is set on the text paint
 * before the superclass draws the glyphs.
 */
package brarovel.ai.alledor.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public final class GradientTextView extends AppCompatTextView {
    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * With null positions the colours are spaced evenly, and invalidate schedules a redraw.
     */
    private final void setShader(int[] colors) {
        Shader gradient = new LinearGradient(0.0F, 0.0F, getWidth(), getHeight(), colors, (float[])null, Shader.TileMode.CLAMP);
        getPaint().setShader(gradient);
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        int[] gradientC = new int[] {
                Color.parseColor("#4CF3FF"),
                Color.parseColor("#A43AFF"),
                Color.parseColor("#C82EFF"),
                Color.parseColor("#FFBCD5")
        };
        float[] gradientP = new float[]{0.0F, 0.33F, 0.66F, 1.0F};
        Shader gradient = new LinearGradient(0.0F, 0.0F, getWidth(), getHeight(), gradientC, gradientP, Shader.TileMode.CLAMP);
        getPaint().setShader(gradient);
        // The shader has to be set before super.onDraw, because that call draws the text with
        // getPaint().
        super.onDraw(canvas);
    }
}
