package gesture;

import android.view.MotionEvent;

/** Receives the drag and pinch steps that {@link GestureHelper} reads from a view's touches. */
public interface GestureTransformListener {
    /** A drag step of (dx, dy) pixels; event is the move that made it. */
    void onDrag(MotionEvent event, float dx, float dy);

    /** A drag starts at (x, y). */
    void onDragBegin(float x, float y);

    /** A pinch step: scale is the factor since the last step, about (pivotX, pivotY). */
    void onScale(MotionEvent event, float scale, float pivotX, float pivotY);

    /** The pinch ended. */
    void onScaleEnd();
}
