/*
 * Sends the bottom tip's two actions back to a ResultActivity: retry resends the activity's
 * pending request with false as the second argument, and close calls onTipClosed.
 */
package brarovel.ai.alledor.activity;

import app.explore2.BottomTipFragment;

public final class ResultActivityCallback2 implements BottomTipFragment.TipListener {
    public final ResultActivity activity;

    public ResultActivityCallback2(ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRetry() {
        ResultActivity activity = this.activity;
        // pendingRequest is read when retry is tapped, so the request stored at that moment is the
        // one resent.
        activity.startRequest(activity.pendingRequest, false);
    }

    @Override
    public final void onClose() {
        activity.onTipClosed();
    }
}
