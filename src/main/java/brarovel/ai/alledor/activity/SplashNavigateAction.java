package brarovel.ai.alledor.activity;

import a8.q_2;

public final class SplashNavigateAction implements p8.a_2 {
    public final SplashActivity activity;

    public SplashNavigateAction(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public final Object c() {
        SplashActivity splashActivity = activity;
        splashActivity.handler.removeCallbacks(splashActivity.navigateRunnable);
        SplashActivity splashActivity2 = activity;
        if (!splashActivity2.navigated) {
            splashActivity2.navigated = true;
            splashActivity2.navigateNext();
        }
        return q_2.a;
    }
}
