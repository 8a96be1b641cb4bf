package app.referrer;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Install-referrer state: the Play and Meta referrers, how the install was attributed, and the
 * preferences they are kept in.
 */
public final class ReferrerStore {
    // The Facebook app id the Meta install-referrer providers are queried with.
    public static String fbAppId = "";
    // The Google Play install referrer, and the attribution derived from it (0 organic, 1 Google ad...).
    public static String ref = "";
    public static String referrer = "";
    public static int referrerType;
    // The referrer read from the Meta (Facebook, Instagram, Facebook Lite) providers.
    public static String metaReferrer = "";
    public static int buFlag;
    public static final Lazy eventLogger = LazyKt.lazy(EventLogger::new);

    public static SharedPreferences.Editor prefsEditor(Context context) {
        return context.getSharedPreferences("referrer", Context.MODE_PRIVATE).edit();
    }
}
