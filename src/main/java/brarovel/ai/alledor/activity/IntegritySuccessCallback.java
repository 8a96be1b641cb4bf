package brarovel.ai.alledor.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Play Integrity is prepared: the splash goes on with its start-up. */
public final class IntegritySuccessCallback implements Function0<Unit> {
    public final SplashActivity activity;

    public IntegritySuccessCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        activity.handler.removeCallbacks(activity.redirectTask);
        activity.proceedInit();
        return Unit.INSTANCE;
    }
}
