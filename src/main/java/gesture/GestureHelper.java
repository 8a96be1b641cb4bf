package gesture;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Turns a view's touch events into drag steps (the focal point's movement, one or more fingers)
 * and pinch steps (the change of the fingers' mean distance), reported to {@link #listener}.
 * {@link #callback}, when set, runs once the last finger lifts.
 */
public final class GestureHelper {
    public final Context context;
    public GestureTransformListener listener;
    public Runnable callback;
    /** Distance a finger must travel before a drag starts; read by {@link #prewarm()}. */
    public float touchSlop;
    private float lastX;
    private float lastY;
    private float lastSpan;
    private boolean dragging;

    public GestureHelper(Context context) {
        this.context = context;
    }

    /** Reads the touch slop ahead of the first touch (run off the UI thread by PrewarmTask). */
    public void prewarm() {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        boolean pointerUp = action == MotionEvent.ACTION_POINTER_UP;
        int skip = pointerUp ? event.getActionIndex() : -1;
        int count = event.getPointerCount();
        int div = pointerUp ? count - 1 : count;
        float sumX = 0f;
        float sumY = 0f;
        for (int i = 0; i < count; i++) {
            if (i == skip) continue;
            sumX += event.getX(i);
            sumY += event.getY(i);
        }
        float focusX = div > 0 ? sumX / div : event.getX();
        float focusY = div > 0 ? sumY / div : event.getY();
        float span = 0f;
        for (int i = 0; i < count; i++) {
            if (i == skip) continue;
            span += Math.hypot(event.getX(i) - focusX, event.getY(i) - focusY);
        }
        span = div > 0 ? span / div : 0f;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // The focal point jumps when a finger comes or goes: start measuring from it again.
                if (action == MotionEvent.ACTION_POINTER_UP && div < 2 && lastSpan > 0f && listener != null) {
                    listener.onScaleEnd();
                }
                lastX = focusX;
                lastY = focusY;
                lastSpan = div >= 2 ? span : 0f;
                if (action == MotionEvent.ACTION_DOWN) {
                    dragging = false;
                }
                break;
            case MotionEvent.ACTION_MOVE: {
                float dx = focusX - lastX;
                float dy = focusY - lastY;
                if (!dragging && Math.hypot(dx, dy) >= touchSlop) {
                    dragging = true;
                    if (listener != null) listener.onDragBegin(lastX, lastY);
                }
                if (dragging) {
                    if (listener != null) listener.onDrag(event, dx, dy);
                    lastX = focusX;
                    lastY = focusY;
                }
                if (div >= 2 && lastSpan > 0f && span > 0f) {
                    if (listener != null) listener.onScale(event, span / lastSpan, focusX, focusY);
                    lastSpan = span;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (lastSpan > 0f && listener != null) {
                    listener.onScaleEnd();
                }
                lastSpan = 0f;
                dragging = false;
                if (callback != null) callback.run();
                break;
            default:
                break;
        }
        return true;
    }
}
