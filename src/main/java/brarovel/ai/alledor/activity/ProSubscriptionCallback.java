/*
 * Handles the boolean result of a subscription step on the pro screen. It always clears isLoading.
 * On true it sets a status text and shows a toast. On false it launches a follow-up coroutine in
 * the activity's lifecycle scope.
 */
package brarovel.ai.alledor.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.LifecycleOwnerKt;
import strings.StringDecoder;
import app.ui.misc.ToastHelper;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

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
            // The lifecycle scope cancels the follow-up if the activity is destroyed before it
            // completes.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProActivity.FollowUpCoroutine(activity, null));
        }
        return Unit.INSTANCE;
    }
}
