/*
 * A drawing path that smooths a stroke built from touch points. The first point starts the path,
 * and each later distinct point adds a quadratic curve through the previous point to the midpoint.
 * The path also carries its own round-capped, anti-aliased paint whose width is converted from dp
 * to pixels. addPoint is synchronized, so points from different threads are added one at a time.
 */
package app.model;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.TypedValue;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import strings.StringDecoder;

import brarovel.ai.alledor.MyApp;

public final class SmoothStrokePath extends Path {
    public PointF lastPoint;
    /** Set on eraser strokes (DoodleView's eraser mode): they clear earlier strokes. */
    public boolean finished;
    /**
     * Width in dp. The constructor converts it to pixels once, so changing it later does not
     * resize the paint.
     */
    public float strokeWidth = 19.0f;
    public int color = Color.parseColor(StringDecoder.decode("", ""));
    /**
     * Flags 3 combine anti-aliasing (1) and bitmap filtering (2).
     */
    public final Paint paint = new Paint(3);
    public final ArrayList<PointF> points = new ArrayList<>();

    public SmoothStrokePath() {
        Paint paint = this.paint;
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        MyApp app = MyApp.instance;
        Context context = MyApp.Companion.getContext();
        // Unit 1 is dp, so 19 dp at density 2.0 gives a 38-pixel stroke.
        paint.setStrokeWidth(TypedValue.applyDimension(1, this.strokeWidth, context.getResources().getDisplayMetrics()));
        paint.setColor(this.color);
        new Matrix();
    }

    public final synchronized void addPoint(PointF pointF) {
        // The first point only moves the pen; nothing is drawn until a second, distinct point
        // arrives.
        if (this.points.size() == 0) {
            this.lastPoint = pointF;
            moveTo(pointF.x, pointF.y);
            this.points.add(pointF);
        } else {
            PointF last = this.lastPoint;
            Intrinsics.checkNotNull(last);
            float abs = Math.abs(pointF.x - last.x);
            float abs2 = Math.abs(pointF.y - last.y);
            // A repeat of the last point is ignored, so a finger that does not move adds no
            // zero-length curve.
            if (abs > 0.0f || abs2 > 0.0f) {
                // From last (0,0) to new (10,4) the curve uses (0,0) as control and ends at (5,2);
                // the final half segment to the newest point is not drawn here.
                float f2 = last.x;
                float f3 = last.y;
                // Curve through the previous point, ending halfway to the new one.
                quadTo(f2, f3, (pointF.x + last.x) / 2.0f, (pointF.y + last.y) / 2.0f);
                this.points.add(pointF);
                this.lastPoint = pointF;
            }
        }
    }
}
