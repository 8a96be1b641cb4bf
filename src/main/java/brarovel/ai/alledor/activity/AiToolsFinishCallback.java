/*
 * Closes the AI tools screen when invoked with true. A false argument leaves it open, and the
 * callback always returns Unit.
 */
package brarovel.ai.alledor.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AiToolsFinishCallback implements Function1 {
    public final AiToolsActivity activity;

    public AiToolsFinishCallback(AiToolsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean it = (Boolean) obj;
        if (it.booleanValue()) {
            this.activity.finish();
        }
        return Unit.INSTANCE;
    }
}
