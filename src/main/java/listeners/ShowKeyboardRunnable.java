package listeners;

import android.widget.EditText;

import app.util.KeyboardTracker;
import brarovel.ai.alledor.activity.ResultActivity;

/** Focuses the re-edit prompt, puts the caret after its text and opens the keyboard. */
public final class ShowKeyboardRunnable implements Runnable {
    public final EditText editText;
    public final ResultActivity activity;

    public ShowKeyboardRunnable(EditText editText, ResultActivity activity) {
        this.editText = editText;
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (this.activity.isDestroyed() || this.activity.isFinishing()) {
            return;
        }
        EditText editText = this.editText;
        // requestFocus does nothing on a view that cannot take focus.
        editText.setFocusableInTouchMode(true);
        editText.setFocusable(true);
        editText.requestFocus();
        editText.setSelection(editText.getText().toString().length());
        KeyboardTracker.showSoftInput(this.activity, editText);
    }
}
