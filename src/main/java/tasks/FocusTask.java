package tasks;

import android.widget.EditText;

import app.explore2.FeedbackFragment;
import app.util.KeyboardTracker;
import brarovel.ai.alledor.databinding.FragmentFeedbackBinding;

/** Posted on a screen's root once laid out; kind 2: focuses the feedback text field and opens the keyboard. */
public final class FocusTask implements Runnable {
    public final Object target;
    public final int kind;

    public FocusTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        FeedbackFragment fragment = (FeedbackFragment) this.target;
        EditText editText = ((FragmentFeedbackBinding) fragment.getBinding()).editText;
        editText.requestFocus();
        KeyboardTracker.showSoftInput(fragment.requireContext(), editText);
    }
}
