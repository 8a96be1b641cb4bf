package brarovel.ai.alledor.activity;

import A6.AdCallback;

public final class ExpandImageBackAction extends AdCallback {
    public final ExpandImageActivity activity;

    public ExpandImageBackAction(ExpandImageActivity expandImageActivity) {
        this.activity = expandImageActivity;
    }

    @Override
    public final void onFinished() {
        ExpandImageActivity activity = this.activity;
        activity.getVm().dismissLoading();
        if (activity.shouldReload) {
            activity.getVm().reload(activity, false);
        }
    }
}
