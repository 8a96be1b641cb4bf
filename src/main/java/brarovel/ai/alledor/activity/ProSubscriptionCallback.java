package brarovel.ai.alledor.activity;

import a8.Unit;
import p8.Function1;

import A8.BuildersKt;
import C2.LifecycleOwnerKt;
import E2.StringDecoder;
import I9.ToastHelper;

public final class ProSubscriptionCallback implements Function1 {
    public final ProActivity activity;

    public ProSubscriptionCallback(ProActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        ProActivity activity = this.activity;
        activity.isLoading = false;
        if (booleanValue) {
            activity.statusText = StringDecoder.decode("", "");
            ToastHelper.showToastResource(2131886734);
        } else {
            BuildersKt.e(LifecycleOwnerKt.getLifecycleScope(activity), null, new ProActivity.FollowUpCoroutine(activity, null), 3);
        }
        return Unit.INSTANCE;
    }
}
