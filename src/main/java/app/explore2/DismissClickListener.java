/*
 * Click listener that dismisses the AlertDialog stored in the RedeemCodeDialog's dialog field,
 * reading the field at click time rather than when the listener is built.
 */
package app.explore2;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissClickListener implements View.OnClickListener {
    public final RedeemCodeDialog dialogHolder;

    public DismissClickListener(RedeemCodeDialog dialogHolder) {
        this.dialogHolder = dialogHolder;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog dialog = this.dialogHolder.dialog;
        dialog.dismiss();
    }
}
