/*
 * On dismiss it clears the static RateDialogHelper.rateDialogShown flag and only then calls
 * tracker.callback.onDismiss(), so the callback already sees the flag as false.
 */
package app.rate;

import android.content.DialogInterface;

public final class RateDismissListener implements DialogInterface.OnDismissListener {
    public final RateDialogHelper.Tracker tracker;

    public RateDismissListener(RateDialogHelper.Tracker tracker) {
        this.tracker = tracker;
    }

    @Override 
    public final void onDismiss(DialogInterface dialogInterface) {
        RateDialogHelper.rateDialogShown = false;
        this.tracker.callback.onDismiss();
    }
}
