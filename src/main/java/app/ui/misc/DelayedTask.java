package app.ui.misc;

import app.explore2.ConfirmDiscardDialog;

/**
 * Posted with a delay by the screens; {@code kind} says which. Kind 2: the rewarded ad of a
 * ConfirmDiscardDialog did not load in time, so it counts a retry and asks for the ad again.
 */
public final class DelayedTask implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ConfirmDiscardDialog dialog = (ConfirmDiscardDialog) target;
        if (dialog.adRequested) {
            return;
        }
        dialog.retryCount++;
        dialog.showRewardedAd();
    }
}
