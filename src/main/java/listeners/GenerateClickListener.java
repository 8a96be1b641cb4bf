package listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.EditText;

import brarovel.ai.alledor.R;
import brarovel.ai.alledor.activity.BaseActivity;
import brarovel.ai.alledor.vm.ResultViewModel;

/**
 * The generate button of the re-edit dialog: the edited prompt becomes the screen's prompt, the
 * style picked in the dialog is committed, the dialog closes and the result is generated again on
 * the dialog's activity.
 */
public final class GenerateClickListener implements View.OnClickListener {
    public final ResultViewModel viewModel;

    public GenerateClickListener(ResultViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(View view) {
        ResultViewModel viewModel = this.viewModel;
        Dialog dialog = viewModel.getReeditDialog();
        if (dialog == null) {
            return;
        }
        EditText editText = dialog.findViewById(R.id.et_reedit);
        String prompt = editText != null ? editText.getText().toString() : viewModel.getPrompt();
        if (editText != null) {
            viewModel.hideKeyboard(editText);
        }
        viewModel.setPrompt(prompt);
        viewModel.setPromptText(prompt);
        viewModel.applyPendingSelection();
        viewModel.saveStyleSelection();
        dialog.dismiss();
        // The dialog was built on the activity (its context wraps it; the dialog has no owner activity set).
        Context activity = dialog.getContext();
        while (activity instanceof ContextWrapper && !(activity instanceof Activity)) {
            activity = ((ContextWrapper) activity).getBaseContext();
        }
        if (activity instanceof BaseActivity && !((Activity) activity).isDestroyed() && !((Activity) activity).isFinishing()) {
            viewModel.generateResult((BaseActivity) activity, prompt, viewModel.getCurrentPrompt(), true);
        }
    }
}
