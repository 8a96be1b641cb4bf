/*
 * Click handler for a negative button. It dismisses the dialog first and then passes false to the
 * feedback callback.
 */
package app.alledor.coroutines;

import android.app.Dialog;
import android.view.View;

import brarovel.ai.alledor.activity.FeedbackDialogAction;
import brarovel.ai.alledor.vm.ResultViewModel;

public final class FalseButtonClickListener implements View.OnClickListener {
    public final FeedbackDialogAction callback;
    public final Dialog dialog;

    public FalseButtonClickListener(Dialog dialog, FeedbackDialogAction feedbackDialogAction) {
        this.dialog = dialog;
        this.callback = feedbackDialogAction;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = ResultViewModel.zeroIndex;
        this.dialog.dismiss();
        // The dialog is already dismissed when the callback runs, so the callback cannot rely on
        // it still being shown.
        this.callback.invoke(Boolean.FALSE);
    }
}
