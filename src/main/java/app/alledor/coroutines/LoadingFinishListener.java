/*
 * Ends the loading activity whichever bottom-tip action is chosen: retry and close both just call
 * finish.
 */
package app.alledor.coroutines;

import app.explore2.BottomTipFragment;

import brarovel.ai.alledor.activity.LoadingActivity;

public final class LoadingFinishListener implements BottomTipFragment.TipListener {
    public final LoadingActivity activity;

    public LoadingFinishListener(LoadingActivity activity) {
        this.activity = activity;
    }

    @Override // app.explore2.BottomTipFragment.TipListener
    public final void onRetry() {
        this.activity.finish();
    }

    @Override // app.explore2.BottomTipFragment.TipListener
    public final void onClose() {
        this.activity.finish();
    }
}
