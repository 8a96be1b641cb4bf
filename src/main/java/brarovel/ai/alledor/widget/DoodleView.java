/*
 * Freehand drawing surface: single-finger touches build DoodlePath strokes that are kept in
 * savePathList and replayed over a white background every frame. handleTouch starts a stroke on
 * down via startPath, extends it on move, and closes it on up or cancel before notifying
 * DoodleListener. Eraser strokes use a transparent MULTIPLY paint, which clears earlier strokes
 * only inside the offscreen layer opened in onDraw. Starting a stroke empties cancelPathList,
 * syncPathsToStore copies both lists into AppConfig, and an optional preview circle shows the
 * brush size.
 */
package brarovel.ai.alledor.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

import app.model.AppConfig;
import app.model.SmoothStrokePath;

public final class DoodleView extends View {
    /**
     * Flags 3 combine ANTI_ALIAS_FLAG and FILTER_BITMAP_FLAG; this paint only draws the brush-size
     * preview circles.
     */
    public final Paint paint = new Paint(3);
    public boolean showCircle;
    public boolean touching;
    public boolean eraserMode;
    public SmoothStrokePath currentPath;
    public DoodleListener doodleListener;
    public float defaultWidth = 19.0f;
    public int defaultColor = Color.parseColor("#0F0E18");
    public int outCircleColor = Color.parseColor("#E1E0E9");
    /**
     * Margin of 10 dp added around the maximum brush radius for the preview's outer ring.
     */
    public final float outCircleExtra;
    public final ArrayList<SmoothStrokePath> savePathList = new ArrayList<>();
    /**
     * Emptied whenever a new stroke starts.
     */
    public final ArrayList<SmoothStrokePath> cancelPathList = new ArrayList<>();

    public DoodleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        outCircleExtra = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, getContext().getResources().getDisplayMetrics());
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, defaultWidth, getContext().getResources().getDisplayMetrics()));
        paint.setColor(defaultColor);
    }

    private float getDefaultMaxWidth() {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 19f, getContext().getResources().getDisplayMetrics());
    }

    // True if any saved path is a drawn stroke rather than an eraser stroke
    public final boolean hasPendingPaths() {
        // Returns at the first drawn stroke, so an empty list or one holding only eraser strokes
        // gives false.
        for (Iterator<SmoothStrokePath> iterator = this.savePathList.iterator(); iterator.hasNext();) {
            if (!iterator.next().finished) {
                return true;
            }
        }
        return false;
    }

    public final void syncPathsToStore() {
        // Each store list is cleared first, so AppConfig ends up with exactly this view's current
        // paths in the same order rather than a merge.
        AppConfig.savedPaths.clear();
        AppConfig.savedPaths.addAll(this.savePathList);
        AppConfig.cancelledPaths.clear();
        AppConfig.cancelledPaths.addAll(this.cancelPathList);
    }

    public final void startPath(float x, float y) {
        SmoothStrokePath path = new SmoothStrokePath();
        path.moveTo(x, y);
        path.strokeWidth = defaultWidth;
        path.paint.setStrokeWidth(defaultWidth);
        path.color = defaultColor;
        path.paint.setColor(defaultColor);
        // The assignment both stores the eraser flag on the path and branches on it. A fully
        // transparent source under MULTIPLY produces zero alpha, which is how erasing removes
        // earlier strokes.
        if (path.finished = eraserMode) {
            path.paint.setColor(0);
            path.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
        }
        currentPath = path;
        ArrayList<SmoothStrokePath> list = savePathList;
        // An eraser stroke is not kept while nothing has been drawn yet
        if (list.size() != 0 || !eraserMode) {
            list.add(path);
        }
        cancelPathList.clear();
        touching = true;
        SmoothStrokePath currentPath2 = currentPath;
        if (currentPath2 != null) {
            // The starting point is recorded with addPoint as well as with moveTo.
            currentPath2.addPoint(new PointF(x, y));
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // -1 is opaque white; it is drawn outside the layer, so eraser strokes cannot clear it.
        canvas.drawColor(-1);
        // Paths are replayed in insertion order inside this layer, so an eraser only affects
        // strokes added before it.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), (Paint) null);
        Iterator<SmoothStrokePath> iterator = savePathList.iterator();
        while (iterator.hasNext()) {
            SmoothStrokePath doodlePath = iterator.next();
            canvas.drawPath(doodlePath, doodlePath.paint);
        }
        canvas.restoreToCount(layer);
        if (showCircle) {
            paint.setColor(outCircleColor);
            // The outer ring's radius is half of 19 dp plus 10 dp, e.g. 28.5 + 30 = 58.5 px at
            // density 3.0. The inner dot uses defaultWidth / 2 exactly as stored.
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, (getDefaultMaxWidth() / 2f) + outCircleExtra, paint);
            paint.setColor(defaultColor);
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, defaultWidth / 2f, paint);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        return handleTouch(motionEvent, 0);
    }

    public final boolean handleTouch(MotionEvent motionEvent, int i) {
        // Multi-touch gestures are left to the default handling and never draw.
        if (motionEvent.getPointerCount() != 1) {
            return super.onTouchEvent(motionEvent);
        }
        float x = motionEvent.getX();
        // i shifts the y coordinate; onTouchEvent passes 0.
        float y = motionEvent.getY() + i;
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startPath(x, y);
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                // A move or release arriving while touching is false, e.g. after
                // setTouching(false), first opens a fresh stroke at that point.
                if (!touching) {
                    startPath(x, y);
                }
                if (currentPath != null) {
                    currentPath.addPoint(new PointF(x, y));
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!touching) {
                    startPath(x, y);
                }
                if (currentPath != null) {
                    currentPath.addPoint(new PointF(x, y));
                }
                // UP and CANCEL both notify the listener, then fall through to default to redraw
                // and consume the event.
                touching = false;
                DoodleListener doodleListener2 = doodleListener;
                if (doodleListener2 != null) {
                    doodleListener2.onDoodleFinished();
                }
            default:
                invalidate();
                return true;
        }
    }

    public final void setDefaultWidth(int i) {
        // Takes i hundredths of 19 dp in pixels and raises anything below 1 to 1. For example, at
        // density 3.0 with i = 50: 57 / 100 × 50 = 28.5. That stored value is then treated as dp
        // again for the paint's stroke width, giving 85.5 px here.
        defaultWidth = Math.max((TypedValue.applyDimension(1, 19.0f, getContext().getResources().getDisplayMetrics()) / 100.0f) * i, 1.0f);
        Context context = getContext();
        float applyDimension = TypedValue.applyDimension(1, defaultWidth, context.getResources().getDisplayMetrics());
        paint.setStrokeWidth(applyDimension);
        postInvalidate();
    }

    public final int getMDefaultColor() {
        return defaultColor;
    }

    public final float getMDefaultWidth() {
        return defaultWidth;
    }

    public final int getMOutCircleColor() {
        return outCircleColor;
    }

    public final ArrayList<SmoothStrokePath> getMSavePathList() {
        return savePathList;
    }

    public final ArrayList<SmoothStrokePath> getMCancelPathList() {
        return cancelPathList;
    }

    public final boolean getTouching() {
        return touching;
    }

    public final DoodleListener getOnDoodleListener() {
        return doodleListener;
    }

    public final void setMDefaultColor(int color) {
        // Applies to strokes started afterwards and to the preview dot; existing paths keep their
        // own color.
        defaultColor = color;
    }

    public final void setMDefaultWidth(float width) {
        defaultWidth = width;
    }

    public final void setMOutCircleColor(int color) {
        outCircleColor = color;
    }

    public final void setTouching(boolean z) {
        touching = z;
    }

    public final void setShowCircle(boolean z) {
        // Redraws at once so the preview circle appears or disappears immediately.
        showCircle = z;
        invalidate();
    }

    public final void setEraserMode(boolean z) {
        // Read only when the next stroke starts.
        eraserMode = z;
    }

    public final void setOnDoodleListener(DoodleListener doodleListener2) {
        doodleListener = doodleListener2;
    }

    public interface DoodleListener {
        void onDoodleFinished();
    }
}
