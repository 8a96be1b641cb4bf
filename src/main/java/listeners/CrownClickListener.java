package listeners;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import brarovel.ai.alledor.activity.BaseActivity;
import brarovel.ai.alledor.vm.ResultViewModel;

/**
 * The pro crowns of the result screen, by kind. 0: the crown of the re-edit dialog, which opens
 * the pro screen from the dialog's activity (entrance "Text_Reedit" or "Image_Reedit").
 */
public final class CrownClickListener implements View.OnClickListener {
    public final ResultViewModel viewModel;
    public final int kind;

    public CrownClickListener(ResultViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind != 0) {
            return;
        }
        ResultViewModel viewModel = this.viewModel;
        Dialog dialog = viewModel.getReeditDialog();
        Activity activity = dialog != null ? dialog.getOwnerActivity() : null;
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).goProActivity(viewModel.isImageToImage() ? "Image_Reedit" : "Text_Reedit", "");
        }
    }
}
