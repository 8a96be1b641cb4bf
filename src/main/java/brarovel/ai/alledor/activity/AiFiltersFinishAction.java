/*
 * Callback that closes AiFiltersActivity when it receives true and returns Unit, so it fits
 * Kotlin's one-argument function type.
 */
package brarovel.ai.alledor.activity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class AiFiltersFinishAction implements Function1 {
    public final AiFiltersActivity activity;

    public AiFiltersFinishAction(AiFiltersActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        // The cast and the unboxing in the if mean a null or non-Boolean argument throws instead
        // of being treated as false.
        Boolean finish = (Boolean) value;
        int initialIndex = AiFiltersActivity.initialIndex;
        {
            {
                {
                    if (finish) {
                        activity.finish();
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
