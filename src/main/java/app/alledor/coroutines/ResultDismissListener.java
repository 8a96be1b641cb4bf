/*
 * Cleans up after the result screen's dialog closes. It sends event 1012 through the view model
 * and clears the selection unless the shared flag says to keep it. It also drops the view model's
 * references to the dialog and its view and unregisters the global layout listener from the
 * activity's decor view. The flag is a Ref.BooleanRef, so its value is read at dismissal, not when
 * this listener was built.
 */
package app.alledor.coroutines;

import android.content.DialogInterface;

import brarovel.ai.alledor.activity.ResultActivity;
import brarovel.ai.alledor.vm.ResultViewModel;

import kotlin.jvm.internal.Ref;

public final class ResultDismissListener implements DialogInterface.OnDismissListener {
    public final ResultActivity activity;
    public final ResultLayoutListener layoutListener;
    public final Ref.BooleanRef state;
    public final ResultViewModel viewModel;

    public ResultDismissListener(ResultViewModel resultViewModel, Ref.BooleanRef state, ResultActivity resultActivity, ResultLayoutListener layoutListener) {
        this.viewModel = resultViewModel;
        this.state = state;
        this.activity = resultActivity;
        this.layoutListener = layoutListener;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        int i = ResultViewModel.companionValue;
        ResultViewModel resultViewModel = this.viewModel;
        // The event is sent before any state is cleared, so whatever handles it can still see the
        // selection.
        resultViewModel.sendEvent(1012, new Object[0]);
        // The selection is kept only when state.element is set. Otherwise it is cleared, with -2 as the
        // cleared position.
        if (!this.state.element) {
            resultViewModel.selectedItem = null;
            resultViewModel.selectedPosition = -2;
        }
        resultViewModel.currentDialog = null;
        resultViewModel.dialogView = null;
        // Only the exact listener instance that was added can be removed here. Removing it stops
        // layout callbacks for a dialog that no longer exists.
        this.activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
    }
}
