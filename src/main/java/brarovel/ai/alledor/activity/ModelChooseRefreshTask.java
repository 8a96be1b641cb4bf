/*
 * Ad callback that, when an ad closes while ModelChooseActivity is still generating, hides and
 * then re-shows the view model's loading indicator; otherwise it does nothing.
 */
package brarovel.ai.alledor.activity;

import ads.AdCallback;

public final class ModelChooseRefreshTask extends AdCallback {
    public final ModelChooseActivity activity;

    public ModelChooseRefreshTask(ModelChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClosed() {
        ModelChooseActivity activity = this.activity;
        if (activity.isGenerating()) {
            activity.getVm().hideLoading();
            activity.getVm().showLoading(activity, false);
        }
    }
}
