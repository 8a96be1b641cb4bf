/*
 * Touch listener that fires a callback when a press lands within 500 ms of the recorded press
 * time, which lives in a LongRef that the caller supplies and may share.
 */
package brarovel.ai.alledor.activity;

import android.view.MotionEvent;
import android.view.View;

import app.explore2.ActionCallback;
import kotlin.jvm.internal.Ref;

public final class DoubleTapListener implements View.OnTouchListener {
    public final ActionCallback onDoubleTap;
    public final Ref.LongRef tapState;

    public DoubleTapListener(Ref.LongRef lastTap, ActionCallback actionCallback) {
        this.tapState = lastTap;
        this.onDoubleTap = actionCallback;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean open = TextGenerateActivity.keepOpen;
        // Action 0 is ACTION_DOWN, so moves and releases are ignored.
        if (motionEvent.getAction() == 0) {
            long currentTimeMillis = System.currentTimeMillis();
            Ref.LongRef lastTap = this.tapState;
            // Two presses within 500 ms count as a double tap.
            if (currentTimeMillis - lastTap.element < 500) {
                this.onDoubleTap.invoke();
            } else {
                // Only a press outside the window updates the time, so after presses at 0, 300 and
                // 450 ms both later presses fire, each measured from 0.
                lastTap.element = currentTimeMillis;
            }
        }
        // Always returns true, consuming every touch event.
        return true;
    }
}
