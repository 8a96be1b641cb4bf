/*
 * Keeps the state of a redeem-code dialog for a host activity: its AlertDialog, view binding, a
 * ConfigRequest and two fixed key strings. hideKeyboard and showInputAndFocus look up the input
 * method service to hide or show the soft keyboard for the code field. showInputState returns the
 * layout to its input form by showing the title, field, buttons and divider and hiding the status
 * animation and loading text.
 */
package app.explore2;

import android.text.Editable;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import api.ConfigRequest;
import app.ui.misc.ToastHelper;
import app.ui.misc.ViewAnimUtils;
import cloud.talbetia.task.StoreLazyFactoryJ;
import brarovel.ai.alledor.activity.BaseActivity;
import strings.StringDecoder;
import brarovel.ai.alledor.R;
import brarovel.ai.alledor.databinding.DialogRedeemCodeBinding;

public final class RedeemCodeDialog {
    public final String inputKey;
    public final ConfigRequest authSession;
    /**
     * Assigned outside this class; DismissOnAnimationEndListener dismisses it when an animation
     * ends.
     */
    public AlertDialog dialog;

    public final String serviceKey;
    public final BaseActivity activity;
    public final StoreLazyFactoryJ model;

    /**
     * Must be assigned before any method here is called, because each one dereferences it without
     * a null check.
     */
    public DialogRedeemCodeBinding binding;

    public RedeemCodeDialog(final BaseActivity activity, final StoreLazyFactoryJ model) {
        this.activity = activity;
        this.model = model;
        this.authSession = new ConfigRequest(false);

        this.inputKey = StringDecoder.decrypt("", "");
        this.serviceKey = StringDecoder.decrypt("", "");
    }

    public final void hideKeyboard() {
        BaseActivity activity = this.activity;
        Object systemService = activity.getSystemService(StringDecoder.decrypt("", ""));
        InputMethodManager imm;
        // If the service is missing or of another type, no keyboard call is made.
        if (systemService instanceof InputMethodManager) {
            imm = (InputMethodManager) systemService;
        } else {
            imm = null;
        }
        if (imm != null) {
            imm.hideSoftInputFromWindow(this.binding.etCode.getWindowToken(), 0);
        }
    }

    public final void showInputState() {
        ViewAnimUtils.setVisibleOrInvisible(this.binding.tvTitle, true);
        ViewAnimUtils.setVisibleOrInvisible(binding.etCode, true);
        ViewAnimUtils.setVisibleOrInvisible(binding.btnNotNow, true);
        ViewAnimUtils.setVisibleOrInvisible(binding.btnRedeem, true);
        ViewAnimUtils.setVisibleOrInvisible(binding.line, true);
        ViewAnimUtils.setVisibleOrInvisible(binding.lottieStatus, false);
        ViewAnimUtils.setVisibleOrInvisible(binding.tvLoading, false);
        // The status animation is cancelled as well as hidden, so it does not keep running while
        // invisible.
        binding.lottieStatus.cancelAnimation();
    }

    public final void showInputAndFocus() {
        // The user is prompted by a toast first, then the input form is restored before focusing.
        ToastHelper.showToastResource(R.string.please_enter_redemption_code);

        showInputState();

        binding.etCode.requestFocus();

        AppCompatEditText etCode = binding.etCode;
        Editable text = etCode.getText();

        // Puts the cursor after any existing text; a null Editable gives position 0.
        etCode.setSelection(text != null ? text.length() : 0);

        Object systemService = activity.getSystemService(StringDecoder.decrypt("", ""));
        InputMethodManager imm;
        if (systemService instanceof InputMethodManager) {
            imm = (InputMethodManager) systemService;
        } else {
            imm = null;
        }
        if (imm != null) {
            // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
            imm.showSoftInput(binding.etCode, 1);
        }
    }
}
