package adcore;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Adds each impression's revenue (USD) to a running total in the "sp_tai_chi" preferences; once
 * the total reaches 0.01 it is logged as one "Total_Ads_Revenue_001" event and starts again.
 */
public final class RevenueReporter {
    public static void report(Context context, Bundle params) {
        SharedPreferences preferences = context.getSharedPreferences("sp_tai_chi", 0);
        double total = preferences.getFloat("TaichiTroasCache", 0f) + params.getDouble("value");
        if (total >= 0.01d) {
            Bundle bundle = new Bundle();
            bundle.putDouble("value", total);
            bundle.putString("currency", "USD");
            FirebaseAnalytics.getInstance(context).logEvent("Total_Ads_Revenue_001", bundle);
            total = 0d;
        }
        preferences.edit().putFloat("TaichiTroasCache", (float) total).apply();
    }
}
