package startup;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

import ads.AdInitListener;

/** Starts the Mobile Ads SDK once per process, before the first ad request. */
public final class AdsInitializer {
    public static boolean initialized;

    public static synchronized void initialize(Context context) {
        if (!initialized) {
            initialized = true;
            MobileAds.initialize(context.getApplicationContext(), new AdInitListener());
        }
    }
}
