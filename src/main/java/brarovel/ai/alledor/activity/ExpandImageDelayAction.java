/*
 * No-argument callback that hides the loading view of ExpandImageActivity and returns Unit.
 */
package brarovel.ai.alledor.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExpandImageDelayAction implements Function0 {
    public final ExpandImageActivity activity;

    public ExpandImageDelayAction(ExpandImageActivity expandImageActivity) {
        activity = expandImageActivity;
    }

    @Override
    public final Object invoke() {
        int i = ExpandImageActivity.MODE;
        activity.hideLoading();
        return Unit.INSTANCE;
    }
}
