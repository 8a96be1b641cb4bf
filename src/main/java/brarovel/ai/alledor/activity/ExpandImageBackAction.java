/*
 * Ad callback for ExpandImageActivity: when the ad closes, it hides the loading state and reloads
 * the view model with false, but only if the activity reports that it should reload.
 */
package brarovel.ai.alledor.activity;

import ads.AdCallback;

public final class ExpandImageBackAction extends AdCallback {
    public final ExpandImageActivity activity;

    public ExpandImageBackAction(ExpandImageActivity expandImageActivity) {
        this.activity = expandImageActivity;
    }

    @Override
    public final void onAdClosed() {
        ExpandImageActivity activity = this.activity;
        activity.getVm().dismissLoading();
        if (activity.getShouldReload()) {
            activity.getVm().reload(activity, false);
        }
    }
}
