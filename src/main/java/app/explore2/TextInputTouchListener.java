/*
 * Lets a text input taller than three lines scroll its own text inside the app bar by asking the
 * app bar to stop intercepting touches during the gesture.
 */
package app.explore2;

import android.view.MotionEvent;
import android.view.View;

public final class TextInputTouchListener implements View.OnTouchListener {
    public final MainTextFragment fragment;

    public TextInputTouchListener(MainTextFragment mainTextFragment) {
        this.fragment = mainTextFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (this.fragment.getBinding().etInput.getLineCount() > 3) {
            // 0 and 2 are ACTION_DOWN and ACTION_MOVE: interception is blocked while the finger is
            // down or moving.
            if (motionEvent.getAction() == 0 || motionEvent.getAction() == 2) {
                this.fragment.getBinding().appbar.requestDisallowInterceptTouchEvent(true);
            }
            // 3 and 1 are ACTION_CANCEL and ACTION_UP: interception is allowed again once the
            // gesture ends.
            if (motionEvent.getAction() == 3 || motionEvent.getAction() == 1) {
                this.fragment.getBinding().appbar.requestDisallowInterceptTouchEvent(false);
                return false;
            }
        }
        // Both paths return false, so the input still receives and handles every event itself.
        return false;
    }
}
