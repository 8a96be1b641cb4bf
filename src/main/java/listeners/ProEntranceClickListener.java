package listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import brarovel.ai.alledor.activity.ResultActivity;
import brarovel.ai.alledor.vm.ResultViewModel;

import kotlin.jvm.internal.Ref;

/**
 * The pro entrance of the re-edit dialog (shown to non-pro users): the keyboard closes, the
 * entrance is shown pressed (arrow and label highlighted, the ad row under it hidden), the picked
 * style is kept across the dialog's dismiss (keepPending) and the pro screen opens. reshowDialog
 * brings the dialog back afterwards.
 */
public final class ProEntranceClickListener implements View.OnClickListener {
    public final EditText editText;
    public final ResultViewModel viewModel;
    public final ResultActivity activity;
    public final Ref.BooleanRef keepPending;
    public final TextView stateText;
    public final AppCompatImageView arrow;
    public final View adView;

    public ProEntranceClickListener(EditText editText, ResultViewModel viewModel, ResultActivity activity, Ref.BooleanRef keepPending,
                                    TextView stateText, AppCompatImageView arrow, View adView) {
        this.editText = editText;
        this.viewModel = viewModel;
        this.activity = activity;
        this.keepPending = keepPending;
        this.stateText = stateText;
        this.arrow = arrow;
        this.adView = adView;
    }

    @Override
    public final void onClick(View view) {
        ResultViewModel viewModel = this.viewModel;
        viewModel.hideKeyboard(this.editText);
        ResultViewModel.applyToggleState(this.arrow, this.stateText, true);
        if (this.adView != null && this.adView.getVisibility() != View.GONE) {
            this.adView.setVisibility(View.GONE);
        }
        this.keepPending.element = true;
        this.activity.goProActivity(viewModel.isImageToImage() ? "Image_Reedit" : "Text_Reedit", "");
    }
}
