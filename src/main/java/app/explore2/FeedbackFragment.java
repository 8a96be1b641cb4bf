/*
 * Drives a feedback screen. When its view is created, it compares two fixed slices of a signature
 * string from the host activity against expected bytes, and aborts through SignatureVerifier.fail
 * on any mismatch or exception. It then wires a text field whose content enables or disables the
 * submit button. updateSubmitState is the one place that changes that button's enabled state and
 * text colour. onPause hides the soft keyboard.
 */
package app.explore2;


import androidx.appcompat.app.AppCompatActivity;
import mivovia.ui.NavClickListener;
import androidx.core.content.res.ResourcesCompat;
import integrity.check.SignatureVerifier;
import app.ui.misc.FeedbackClickListener;
import app.ui.misc.ScreenUtils;
import app.ui.misc.ViewAnimUtils;
import app.util.KeyboardTracker;
import kotlin.text.Charsets;
import strings.StringDecoder;
import tasks.FocusTask;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import java.nio.charset.Charset;
import java.util.Arrays;

import brarovel.ai.alledor.R;
import brarovel.ai.alledor.activity.MainActivity;
import brarovel.ai.alledor.databinding.FragmentFeedbackBinding;
import brarovel.ai.alledor.vm.NoViewModel;

public final class FeedbackFragment extends BaseFragment<FragmentFeedbackBinding, NoViewModel> {

    public final String screenTag = StringDecoder.decode("", "");

    @Override
    public final String getLogTag() {
        return this.screenTag;
    }

    /**
     * Returns early when the button already has the requested state, so repeated TextWatcher calls
     * with unchanged emptiness skip the colour lookup. Otherwise enabled picks
     * feedback_submit_enabled and disabled picks feedback_submit_text.
     */
    public final void updateSubmitState(boolean z) {
        if (z == ((FragmentFeedbackBinding) getBinding()).btnSubmit.isEnabled()) {
            return;
        }
        ((FragmentFeedbackBinding) getBinding()).btnSubmit.setEnabled(z);
        TextView textView = ((FragmentFeedbackBinding) getBinding()).btnSubmit;
        textView.setTextColor(ResourcesCompat.getColor(getResources(), z ? R.color.feedback_submit_enabled : R.color.feedback_submit_text, null));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // With a focused view, the keyboard is hidden through that view's window token, and flag 2
        // is InputMethodManager.HIDE_NOT_ALWAYS. Without one, KeyboardTracker is given the edit
        // text instead.
        if (getHostActivity().getCurrentFocus() != null) {
            Activity hostActivity = getHostActivity();
            ((InputMethodManager) hostActivity.getSystemService("input_method"))
                    .hideSoftInputFromWindow(hostActivity.getCurrentFocus().getWindowToken(), 2);
        } else {
            KeyboardTracker.hideKeyboard(getHostActivity(), ((FragmentFeedbackBinding) getBinding()).editText);
        }
        // MainActivity hosts keep their current status bar, while any other host gets style 6
        // applied to its window.
        if (getHostActivity() instanceof MainActivity) {
            return;
        }
        Window window = getHostActivity().getWindow();
        ScreenUtils.setStatusBarStyle(window, 6);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        AppCompatActivity activity = getHostActivity();
        // A slice of the string read from the activity must match the expected bytes; otherwise the app is aborted.
        try {
            // Takes characters 362 up to, but not including, 393, which is 31 in all. A signature
            // string shorter than 393 makes substring throw, which the catch turns into a failure.
            String value = SignatureVerifier.getSignature(activity).substring(362, 393);
            Charset charset = Charsets.UTF_8;
            byte[] actual = value.getBytes(charset);
            byte[] expected = "".getBytes(charset);
            // The parity of the current millisecond picks the check: even runs the prefix
            // comparison, and odd compares the whole byte arrays with Arrays.equals.
            if (System.currentTimeMillis() % 2 == 0L) {
                // Compare only a random-length prefix.
                int end = SignatureVerifier.random.nextInt(0, actual.length / 2);
                boolean matches = true;
                // The loop bound is inclusive, so end = 0 still compares one byte and end = 5
                // compares bytes 0 through 5.
                for (int i = 0; i <= end; i++) {
                    if (actual[i] != expected[i]) {
                        matches = false;
                        break;
                    }
                }
                if (!matches) {
                    SignatureVerifier.fail();
                    throw null;
                }
            } else if (!Arrays.equals(expected, actual)) {
                SignatureVerifier.fail();
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            SignatureVerifier.fail();
            throw null;
        }
        // Same check against a second source.
        try {
            // Reads the slice from 307 up to 338 of the same signature string, again 31
            // characters, and applies the same two-way comparison.
            String value = SignatureVerifier.getSignature(activity).substring(307, 338);
            Charset charset = Charsets.UTF_8;
            byte[] actual = value.getBytes(charset);
            byte[] expected = "".getBytes(charset);
            if (System.currentTimeMillis() % 2 == 0L) {
                int end = SignatureVerifier.random.nextInt(0, actual.length / 2);
                boolean matches = true;
                for (int i = 0; i <= end; i++) {
                    if (actual[i] != expected[i]) {
                        matches = false;
                        break;
                    }
                }
                if (!matches) {
                    SignatureVerifier.fail();
                    throw null;
                }
            } else if (!Arrays.equals(expected, actual)) {
                SignatureVerifier.fail();
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            SignatureVerifier.fail();
            throw null;
        }
        ViewAnimUtils.applyPressEffect(((FragmentFeedbackBinding) getBinding()).btnNo);
        ViewAnimUtils.applyPressEffect(((FragmentFeedbackBinding) getBinding()).btnSubmit);
        CharSequence text = ((FragmentFeedbackBinding) getBinding()).editText.getText();
        // Sets the initial state from text already in the field, such as restored text, because
        // the TextWatcher only reacts to later edits.
        updateSubmitState(!(text == null || text.length() == 0));
        TextView editText = ((FragmentFeedbackBinding) getBinding()).editText;
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public final void afterTextChanged(Editable editable) {
                // A null or zero-length editable disables submit, and one character or more
                // enables it.
                boolean z = !(editable == null || editable.length() == 0);
                FeedbackFragment.this.updateSubmitState(z);
            }

            @Override
            public final void beforeTextChanged(CharSequence charSequence, int i8, int i9, int i10) {
            }

            @Override
            public final void onTextChanged(CharSequence charSequence, int i8, int i9, int i10) {
            }
        });
        ((FragmentFeedbackBinding) getBinding()).feedbackLayout.setOnClickListener(new OpenDialogClickListener(this));
        ((FragmentFeedbackBinding) getBinding()).btnNo.setOnClickListener(new NavClickListener(this, 1));
        ((FragmentFeedbackBinding) getBinding()).btnSubmit.setOnClickListener(new FeedbackClickListener(this, 1));
        // Posting to the root view defers FocusTask until the current setup pass on the UI thread
        // has finished.
        getBinding().getRoot().post(new FocusTask(this, 2));
    }
}
