package listeners;

import android.view.View;
import android.widget.EditText;

import brarovel.ai.alledor.activity.ResultActivity;
import brarovel.ai.alledor.vm.ResultViewModel;

import kotlin.jvm.internal.Ref;

/**
 * The top-style entry of the re-edit dialog (shown to pro users): the keyboard closes and the entry
 * switches on or off. While it is on, the dialog's picked style is kept when the dialog closes
 * (keepPending).
 */
public final class TopStyleClickListener implements View.OnClickListener {
    public final EditText editText;
    public final ResultViewModel viewModel;
    public final ResultActivity activity;
    public final Ref.BooleanRef keepPending;

    public TopStyleClickListener(EditText editText, ResultViewModel viewModel, ResultActivity activity, Ref.BooleanRef keepPending) {
        this.editText = editText;
        this.viewModel = viewModel;
        this.activity = activity;
        this.keepPending = keepPending;
    }

    @Override
    public final void onClick(View view) {
        this.viewModel.hideKeyboard(this.editText);
        boolean selected = !view.isSelected();
        view.setSelected(selected);
        this.keepPending.element = selected;
    }
}
