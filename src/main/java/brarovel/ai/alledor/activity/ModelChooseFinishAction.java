/*
 * Callback taking a Boolean that closes ModelChooseActivity when the value is true and does
 * nothing when it is false.
 */
package brarovel.ai.alledor.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Job;

public final class ModelChooseFinishAction implements Function1 {
    public final ModelChooseActivity activity;

    public ModelChooseFinishAction(ModelChooseActivity modelChooseActivity) {
        activity = modelChooseActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Job loadJob = ModelChooseActivity.currentJob;
        // A null or non-Boolean argument throws on the cast or on unboxing.
        if (((Boolean) obj).booleanValue()) {
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
