/*
 * Click listener whose action depends on kind: 0 dismisses a Dialog, and any other value finishes
 * the activity hosting a VideoTaskListFragment.
 */
package app.alledor.coroutines;

import android.app.Dialog;
import android.view.View;

import mivovia.ui.VideoTaskListFragment;

import brarovel.ai.alledor.vm.ResultViewModel;

public final class DialogOrFinishClickListener implements View.OnClickListener {
    public final int kind;
    public final View.OnCreateContextMenuListener listener;

    /**
     * listener must be a Dialog when kind is 0 and a VideoTaskListFragment otherwise. Otherwise
     * onClick fails with a ClassCastException.
     */
    public DialogOrFinishClickListener(View.OnCreateContextMenuListener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                int i = ResultViewModel.zeroIndex;
                ((Dialog) this.listener).dismiss();
                break;
            default:
                ((VideoTaskListFragment) this.listener).requireActivity().finish();
                break;
        }
    }
}
