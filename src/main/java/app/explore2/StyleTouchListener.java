/*
 * Turns touches on the style list into sheet drags. While the list is at its top, it measures how
 * far the finger has moved from where the drag began and hands that distance to the view model,
 * flagging when the gesture ends.
 */
package app.explore2;

import android.view.MotionEvent;
import android.view.View;

public final class StyleTouchListener implements View.OnTouchListener {
    public final MoreStyleDialog dialog;

    public StyleTouchListener(MoreStyleDialog moreStyleDialog) {
        this.dialog = moreStyleDialog;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        float y = event.getY();
        int actionMasked = event.getActionMasked();
        MoreStyleDialog moreStyleDialog = this.dialog;
        if (actionMasked == 0) {
            // Action 0 is ACTION_DOWN. The start point is kept only when the list is at its top;
            // otherwise 0 marks it as unset.
            moreStyleDialog.startX = !moreStyleDialog.initialLoad ? 0.0f : y;
            return false;
        }
        // Dragging is only handed on while the list is scrolled to its top
        if ((actionMasked != 1 && actionMasked != 2 && actionMasked != 3) || !moreStyleDialog.initialLoad) {
            return false;
        }
        // A start of 0 means the gesture began while the list was scrolled, so the first event
        // after reaching the top becomes the start. Example: with a start of 100 and the finger at
        // 160, the drag is 60.
        if (moreStyleDialog.startX == 0.0f) {
            moreStyleDialog.startX = y;
        }
        moreStyleDialog.startY = y - moreStyleDialog.startX;
        // UP or CANCEL marks the drag as finished.
        boolean z = event.getActionMasked() == 1 || event.getActionMasked() == 3;
        return moreStyleDialog.getViewModel().onSheetDrag(moreStyleDialog.getHostActivity(),
                moreStyleDialog.getBinding().layoutTop, moreStyleDialog.getBinding().container,
                moreStyleDialog.startY, z);
    }
}
