package setup;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/** The splash's first start-up step: crash reporting starts before anything else runs. */
public final class AppSetup {
    public static void init(Context context) {
        FirebaseCrashlytics.getInstance();
    }
}
