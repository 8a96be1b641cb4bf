package K9;

import android.app.Dialog;
import android.view.View;

import app.explore.ImageFeedbackAdapter;
import app.model.AppDataStore;
import brarovel.ai.alledor.activity.ResultActivityCallback;

/**
 * The image feedback dialog's submit button: closes the dialog and hands the callback whether the user is Pro
 * (the stored Pro flag, AppDataStore.isVip).
 */
public final class VipCheckClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final ImageFeedbackAdapter adapter;
    public final ResultActivityCallback callback;

    public VipCheckClickListener(Dialog dialog, ImageFeedbackAdapter adapter, ResultActivityCallback callback) {
        this.dialog = dialog;
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialog.dismiss();
        this.callback.invoke(Boolean.valueOf(AppDataStore.isVip()));
    }
}
