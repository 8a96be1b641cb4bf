/*
 * Turns touch events into crop rectangle edits. The down event asks the highlight view which part
 * of the rectangle was hit, and each move passes only the step since the previous event to
 * handleMotion. Up or cancel ends the drag.
 */
package brarovel.ai.alledor.widget.crop;

import android.view.MotionEvent;
import android.view.View;

import app.crop.CropController;

/**
 * Touch handler of the crop view: a drag that starts on an edge of the crop rectangle resizes it,
 * one that starts inside moves it.
 */
public final class CropImageListener implements View.OnTouchListener {

    public final CropController controller;
    /**
     * Holds GROW_NONE between gestures, and also when the down event missed the rectangle, so
     * moves are then ignored.
     */
    private int motionEdge = CropHighlightView.GROW_NONE;
    private float lastX;
    private float lastY;

    public CropImageListener(CropController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        CropHighlightView hv = controller.highlightView;
        if (hv == null || hv.cropRect == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                motionEdge = hv.getHit(event.getX(), event.getY());
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (motionEdge != CropHighlightView.GROW_NONE) {
                    // Deltas are per event: moving from x 100 to x 104 passes dx 4, and lastX then
                    // becomes 104.
                    hv.handleMotion(motionEdge, event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                    controller.cropImageView.isInputMode = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                motionEdge = CropHighlightView.GROW_NONE;
                break;
        }
        return true;
    }
}
