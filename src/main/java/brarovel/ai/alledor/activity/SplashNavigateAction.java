/*
 * Callback that cancels the pending redirect on the splash activity's handler and then moves to
 * the next screen, at most once per activity.
 */
package brarovel.ai.alledor.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SplashNavigateAction implements Function0 {
    public final SplashActivity activity;

    public SplashNavigateAction(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public final Object invoke() {
        SplashActivity splashActivity = activity;
        // Removing the callback first stops the timed redirect from also running after this call.
        splashActivity.handler.removeCallbacks(splashActivity.redirectTask);
        SplashActivity splashActivity2 = activity;
        // The shared navigated flag makes repeat calls do nothing once navigation has happened.
        if (!splashActivity2.navigated) {
            splashActivity2.navigated = true;
            splashActivity2.navigateNext();
        }
        return Unit.INSTANCE;
    }
}
