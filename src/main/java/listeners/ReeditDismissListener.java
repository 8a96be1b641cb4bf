package listeners;

import android.content.DialogInterface;

import brarovel.ai.alledor.activity.ResultActivity;
import brarovel.ai.alledor.vm.ResultViewModel;

import kotlin.jvm.internal.Ref;

/**
 * The re-edit dialog closed: a style picked but not committed is dropped, unless keepPending is
 * set (the dialog only made way for the pro screen and comes back through reshowDialog). The
 * window listener of this dialog is removed: it must be the same instance that was added.
 */
public final class ReeditDismissListener implements DialogInterface.OnDismissListener {
    public final ResultViewModel viewModel;
    public final Ref.BooleanRef keepPending;
    public final ResultActivity activity;
    public final DecorLayoutListener layoutListener;

    public ReeditDismissListener(ResultViewModel viewModel, Ref.BooleanRef keepPending, ResultActivity activity, DecorLayoutListener layoutListener) {
        this.viewModel = viewModel;
        this.keepPending = keepPending;
        this.activity = activity;
        this.layoutListener = layoutListener;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        ResultViewModel viewModel = this.viewModel;
        if (!this.keepPending.element) {
            viewModel.setPendingStyleText(null);
            viewModel.setPendingIndex(-2);
        }
        viewModel.setShowingDialog(false);
        this.activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
    }
}
