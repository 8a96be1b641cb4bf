/*
 * Passes a bottom tip's two actions to the dialog: retry calls showRewardedAd again, and close
 * turns the dialog's loading state off.
 */
package app.explore2;

public final class ConfirmDiscardCallback implements BottomTipFragment.TipListener {
    public final ConfirmDiscardDialog dialog;

    public ConfirmDiscardCallback(ConfirmDiscardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onRetry() {
        this.dialog.showRewardedAd();
    }

    @Override
    public final void onClose() {
        this.dialog.setLoading(false);
    }
}
