/*
 * Draws a rounded rectangle that is filled with a fixed translucent colour and then outlined with
 * a 1 dp stroke, both with a 16 dp corner radius. The sizes are converted from dp once in the
 * constructor. onDraw recomputes the bounds from the current width and height on every pass, so
 * the shape follows any resize. A layout-change listener is attached at construction with this
 * view as its argument.
 */
package brarovel.ai.alledor.widget;

import callbacks.LayoutChangeListener;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public final class GradientBorderView extends View {
    public static final int zero = 0;

    public final Paint strokePaint;
    public final Paint fillPaint;
    public final RectF rect = new RectF();

    public final float strokeWidth;
    public final float cornerRadius;

    public GradientBorderView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.strokePaint = new Paint(1);
        this.fillPaint = new Paint(1);
        // Unit 1 is dip, so the stroke is 1 dp converted to pixels for the current display
        // density; for example, it is 3 px at density 3.0.
        this.strokeWidth = TypedValue.applyDimension(1, 1.0f, context.getResources().getDisplayMetrics());
        this.cornerRadius = TypedValue.applyDimension(1, 16.0f, context.getResources().getDisplayMetrics());
        this.fillPaint.setColor(Color.parseColor("#E61E0733"));
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeWidth(this.strokeWidth);
        addOnLayoutChangeListener(new LayoutChangeListener(this));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Inset by half the stroke so the border stays inside the view
        float half = this.strokeWidth / 2;
        float right = getWidth() - half;
        float bottom = getHeight() - half;
        this.rect.set(half, half, right, bottom);
        // The fill is drawn first so that the stroke paints over its edge instead of being covered
        // by it.
        canvas.drawRoundRect(this.rect, this.cornerRadius, this.cornerRadius, this.fillPaint);
        canvas.drawRoundRect(this.rect, this.cornerRadius, this.cornerRadius, this.strokePaint);
    }

}
