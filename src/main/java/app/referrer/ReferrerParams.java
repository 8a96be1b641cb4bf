/*
 * Holds the shared LinkedHashMap of referrer parameters that FbIdConsumer, InstanceIdConsumer and
 * ReferrerInitTask fill, plus a helper that formats the screen size.
 */
package app.referrer;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ReferrerParams {
    public static final LinkedHashMap params = new LinkedHashMap<>();

    public static String getScreenSize(Context context) {
        try {
            WindowManager windowManager = (WindowManager) context.getSystemService("window");
            if (windowManager != null) {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                // Width then height joined by an asterisk, for example 1080*2400; a missing window
                // manager or any exception yields an empty string.
                return displayMetrics.widthPixels + "*" + displayMetrics.heightPixels;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void putReferrer(String str, String str2) {
        Map linkedHashMap = params;
        linkedHashMap.put("ref", str);
        // ref is always written, even as null, but meta_referrer only when non-empty, so
        // putReferrer("x", "") leaves any earlier meta_referrer in place.
        if (str2.length() > 0) {
            linkedHashMap.put("meta_referrer", str2);
        }
    }
}
