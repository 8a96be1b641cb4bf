/*
 * Gives an EditText focus, moves the cursor to the end of its text and asks for the soft keyboard
 * using the view model's Application.
 */
package app.alledor.coroutines;

import android.widget.EditText;

import app.util.KeyboardTracker;

import brarovel.ai.alledor.vm.ResultViewModel;

public final class FocusEditTextRunnable implements Runnable {
    public final EditText editText;
    public final ResultViewModel viewModel;

    public FocusEditTextRunnable(EditText editText, ResultViewModel resultViewModel) {
        this.editText = editText;
        this.viewModel = resultViewModel;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = ResultViewModel.zeroIndex;
        EditText editText = this.editText;
        // Focusability is switched on first, because requestFocus has no effect on a view that
        // cannot take focus.
        editText.setFocusableInTouchMode(true);
        editText.setFocusable(true);
        editText.requestFocus();
        // Selecting at the text length puts the cursor after the last character. For "hello" that
        // is position 5.
        editText.setSelection(editText.getText().toString().length());
        KeyboardTracker.showSoftInput(this.viewModel.getApplication(), editText);
    }
}
