package brarovel.ai.alledor.activity;

import a8.q_2;

public final class ExpandImageDelayAction implements p8.a_2 {
    public final ExpandImageActivity activity;

    public ExpandImageDelayAction(ExpandImageActivity expandImageActivity) {
        activity = expandImageActivity;
    }

    @Override
    public final Object c() {
        int i = ExpandImageActivity.MODE;
        activity.hideLoading();
        return q_2.a;
    }
}
