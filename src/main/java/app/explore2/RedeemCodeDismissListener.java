/*
 * Dismiss listener for the redeem dialog that hides the soft keyboard from the code field's
 * window. The system service is looked up by the name StringDecoder returns and used only if it is
 * an InputMethodManager; otherwise dismissal does nothing more.
 */
package app.explore2;

import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

import strings.StringDecoder;

public final class RedeemCodeDismissListener implements android.content.DialogInterface.OnDismissListener {
    public final RedeemCodeDialog dialog;

    public RedeemCodeDismissListener(RedeemCodeDialog redeemCodeDialog) {
        this.dialog = redeemCodeDialog;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        RedeemCodeDialog redeemCodeDialog = this.dialog;
        Object systemService = redeemCodeDialog.activity.getSystemService(StringDecoder.decode("", ""));
        InputMethodManager inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(redeemCodeDialog.binding.etCode.getWindowToken(), 0);
        }
    }
}
