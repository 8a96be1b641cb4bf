package listeners;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import brarovel.ai.alledor.vm.ResultViewModel;

/** A touch on the re-edit dialog's background hides the keyboard; the touch itself goes on. */
public final class DialogTouchListener implements View.OnTouchListener {
    public final EditText editText;
    public final ResultViewModel viewModel;

    public DialogTouchListener(EditText editText, ResultViewModel viewModel) {
        this.editText = editText;
        this.viewModel = viewModel;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        this.viewModel.hideKeyboard(this.editText);
        return false;
    }
}
