package analytics;

import android.content.Context;

import app.util.Logger2;

/**
 * Records analytics events. Firebase Analytics is not part of this build, so each event is written
 * through the app's logger (logcat and the log file).
 */
public final class Analytics {
    private static final String TAG = "Analytics";

    private Analytics() {
    }

    /** Records {@code event} with the label {@code value}. */
    public static void logEvent(Context context, AnalyticsEvent event, String value) {
        Logger2.log(TAG, event.name() + ": " + value);
    }

    /** Same as logEvent, under the name the image-to-image page uses. */
    public static void report(Context context, AnalyticsEvent event, String value) {
        logEvent(context, event, value);
    }

    /** Reports that the app's package or installer check failed. */
    public static void report(Context context) {
        Logger2.log(TAG, "package check failed: " + context.getPackageName());
    }

    /** Records a plain diagnostic message. */
    public static void log(String message) {
        Logger2.log(TAG, message);
    }
}
