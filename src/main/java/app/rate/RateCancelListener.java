/*
 * On cancel it logs a "Show"/"cancel" event and dismisses the dialog, which in turn fires any
 * dismiss listener set on it, such as RateDismissListener; a null dialog throws.
 */
package app.rate;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class RateCancelListener implements DialogInterface.OnCancelListener {
    public final RateDialogHelper.Tracker tracker;

    public RateCancelListener(RateDialogHelper.Tracker tracker) {
        this.tracker = tracker;
    }

    @Override 
    public final void onCancel(DialogInterface dialogInterface) {
        DialogInterface d = dialogInterface;
        Intrinsics.checkNotNullParameter(d, "d");
        this.tracker.logEvent("Show", "cancel");
        d.dismiss();
    }
}
