package measurement;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

/** Starts the analytics measurement for the app once the splash has passed its checks. */
public final class MeasurementInit {
    public static void init(Context context) {
        FirebaseAnalytics.getInstance(context);
    }
}
