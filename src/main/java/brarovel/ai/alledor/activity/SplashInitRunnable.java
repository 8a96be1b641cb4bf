/*
 * Runnable that points Logger2 at a log directory taken from AppUtils for the splash activity,
 * sets the log file name, and initialises the logger instance only when logging is enabled.
 */
package brarovel.ai.alledor.activity;

import app.util.Logger2;

import strings.StringDecoder;

import brarovel.ai.alledor.utils.AppUtils;

public final class SplashInitRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashInitRunnable(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public final void run() {
        int i = SplashActivity.NO_FLAGS;
        AppUtils appUtils = AppUtils.INSTANCE;
        String logDirectory = AppUtils.getLogDirectory(activity);
        String logName = StringDecoder.decode("", "");
        // Both static fields are set before getInstance and init are called.
        Logger2.logDir = logDirectory;
        Logger2.logName = logName;
        Logger2 e = Logger2.getInstance();
        if (Logger2.enabled) {
            e.init();
        }
    }
}
