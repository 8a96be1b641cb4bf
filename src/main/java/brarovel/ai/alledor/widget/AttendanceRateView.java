/*
 * Draws a ring-shaped progress arc whose sweep is proportional to an integer percentage, coloured
 * by a sweep gradient around the view centre. Colours come from the AttendanceRateView styled
 * attributes in the constructor. setPercentage stores the value and invalidates, and onDraw
 * rebuilds the arc bounds and the gradient from the current size on every pass.
 */
package brarovel.ai.alledor.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import brarovel.ai.alledor.R;

public final class AttendanceRateView extends View {
    public final int trackColor;
    public final int progressColor;
    /**
     * Expected in 0..100; setPercentage does not clamp it.
     */
    public int percentage;
    public final Paint paint = new Paint(1);
    public final RectF arcRect = new RectF();

    public AttendanceRateView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.AttendanceRateView);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "obtainStyledAttributes(...)");
        obtainStyledAttributes.getColor(3, -16777216);
        obtainStyledAttributes.getColor(0, -16777216);
        this.trackColor = obtainStyledAttributes.getColor(1, Color.parseColor("#1C165A"));
        this.progressColor = obtainStyledAttributes.getColor(2, -1);
        obtainStyledAttributes.recycle();
        this.paint.setAntiAlias(true);
        // Unit 1 is dip, so the stroke is 16 dp converted to pixels for this display.
        this.paint.setStrokeWidth(TypedValue.applyDimension(1, 16.0f, context.getResources().getDisplayMetrics()));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        float divisor = 2;
        // Rotating the canvas -68 degrees about the centre, together with the -22 degree start
        // angle below, makes the arc begin at -90 degrees, the top of the view, and the gradient
        // turns with it.
        canvas.rotate(0 - 68.0f, getWidth() / divisor, getHeight() / divisor);
        int width = getWidth();
        int height = getHeight();
        int trackColor = this.trackColor;
        Paint paint = this.paint;
        paint.setColor(trackColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(this.progressColor);
        // Insets the arc 60 px on every side; a 400 by 400 view gets bounds 60..340, leaving room
        // for the half of the stroke that lies outside the bounds.
        this.arcRect.set(60, 60, width - 60, height - 60);
        int parseColor = Color.parseColor("#4CF3FF");
        int parseColor2 = Color.parseColor("#551DEE");
        int parseColor3 = Color.parseColor("#C82EFF");
        getWidth();
        Math.sqrt(2.0d);
        Math.sqrt(2.0d);
        Math.sqrt(2.0d);
        Math.sqrt(2.0d);
        // The first and last stops share one colour, so the gradient joins without a visible seam
        // where the sweep wraps at 1.0.
        paint.setShader(new SweepGradient(((float) getWidth()) / divisor, ((float) getHeight()) / divisor, new int[]{parseColor, parseColor2, parseColor3, Color.parseColor("#FFBCD5"), Color.parseColor("#4CF3FF")}, new float[]{0.0f, 0.25f, 0.5f, 0.9f, 1.0f}));
        paint.setStrokeCap(Paint.Cap.ROUND);
        // percentage * 3.6 maps 0..100 onto 0..360 degrees; 25 sweeps 90 degrees clockwise from
        // the top.
        canvas.drawArc(this.arcRect, -22.0f, this.percentage * 3.6f, false, paint);
        // The shader is removed after drawing so the shared Paint holds no gradient between
        // passes; the next onDraw builds a fresh one for the current size.
        paint.setShader(null);
    }

    public final void setPercentage(int percentage) {
        this.percentage = percentage;
        invalidate();
    }
}
