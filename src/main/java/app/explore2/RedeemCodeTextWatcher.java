/*
 * Text watcher that enables the redeem button only while the code field holds non-whitespace text
 * and picks one of two decoded colours for the button text to match; the other two callbacks do
 * nothing.
 */
package app.explore2;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import strings.StringDecoder;

import kotlin.text.StringsKt;

public final class RedeemCodeTextWatcher implements TextWatcher {
    public final RedeemCodeDialog dialog;

    public RedeemCodeTextWatcher(RedeemCodeDialog redeemCodeDialog) {
        this.dialog = redeemCodeDialog;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        boolean z = false;
        boolean z2 = true;
        // A null or blank edit, e.g. only spaces, disables the button, so RedeemCodeClickListener
        // ignores clicks.
        if (editable == null || StringsKt.isBlank(editable)) {
            z2 = false;
            z = true;
        }
        this.dialog.binding.btnRedeem.setEnabled(z2);
        this.dialog.binding.btnRedeem.setTextColor(Color.parseColor(z ? StringDecoder.decode("", "") : StringDecoder.decode("", "")));
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
