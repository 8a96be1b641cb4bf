/*
 * Handles the OK tap by setting the root view of the tapped button's hierarchy to GONE, which
 * hides it in place rather than removing it.
 */
package app.alledor.coroutines;

import android.view.View;

import brarovel.ai.alledor.activity.BaseActivity;
import brarovel.ai.alledor.vm.ExploreViewModel;

/** The OK button of the purchase-success dialog: hides the dialog's content. */
public final class SuccessOkClickListener implements View.OnClickListener {
    public final ExploreViewModel model;
    public final BaseActivity activity;

    public SuccessOkClickListener(ExploreViewModel model, BaseActivity activity) {
        this.model = model;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        view.getRootView().setVisibility(View.GONE);
    }
}
