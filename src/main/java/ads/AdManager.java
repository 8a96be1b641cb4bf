/*
 * Shared base for ad managers, combining a daily click cap with revenue reporting for paid events.
 * Subclasses supply the unit id and the log name. The banner listener calls recordClick on each
 * click and then isClickLimitReached, and loadAd checks the cap before it requests an ad. Both
 * methods first ask isClickLimitSupported, so clicks are neither counted nor capped unless remote
 * config or the stored extends_data JSON turns the cap on. The count and the day's start time are
 * stored in Preferences under have_click_ad_times and last_start_click_ad_time, and every subclass
 * uses the same keys.
 */
package ads;

import adcore.AdHooks;
import adcore.AdRuntime;
import adcore.ProEventSettings;
import adcore.RevenueReporter;

import prefs.Preferences;
import config.RemoteConfig;

import logging.AdLogger;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.ads.AdValue;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public abstract class AdManager {
    /**
     * 广告系统事件监听
     */
    public AdCallback listener;
    /**
     * 是否正在请求广告
     */
    public boolean isLoading;

    /**
     * Cached closePaidEvent value, where -1 means it has not been read yet. The first
     * reportImpressionRevenue call fetches it from config with a default of 0, and later calls
     * reuse it. Reporting runs only when the value is 0.
     */
    public int closePaidEventSetting = -1;

    /**
     * 获取广告单元 id
     */
    public abstract String getAdUnitId(Context context);

    /**
     * Prefix for this manager's log lines, as in the name followed by ":onAdLoaded".
     */
    public abstract String getAdName();

    /** Shows the held ad, if any; banners are shown into a layout instead. */
    public void showAd(Activity activity) {
    }

    /**
     * When remote config is enabled, a common_config JSON that holds is_support_click_limit
     * decides the answer at once, and the stored data is not read. If that JSON is empty, lacks
     * the key or fails to parse, the extends_data JSON from Preferences is tried instead. If the
     * key is missing there too, the result is false.
     */
    public static boolean isClickLimitSupported(Context context) {
        boolean isSupport = false;
        if (RemoteConfig.isEnabled(context)) {
            try {
                String activiteConfig = "";
                String key = "";
                // activiteConfig is set to empty just above, so common_config is always the
                // section that gets read.
                if (TextUtils.isEmpty(activiteConfig)) {
                    activiteConfig = "common_config";
                }
                String config = RemoteConfig.getInstance(null).getString(activiteConfig, key);
                if (!TextUtils.isEmpty(config)) {
                    JSONObject jsonObject = new JSONObject(config);
                    if (jsonObject.has("is_support_click_limit")) {
                        isSupport = jsonObject.optBoolean("is_support_click_limit", false);
                        return isSupport;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String config = Preferences.getPreferences(context).getString("extends_data", "");
        if (!config.equals("")) {
            try {
                JSONObject jsonObject = new JSONObject(config);
                if (jsonObject.has("is_support_click_limit")) {
                    isSupport = jsonObject.optBoolean("is_support_click_limit", false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isSupport;
    }

    /**
     * Counts one click, but only while the cap is supported. The reset to 0 on a new day happens
     * in isClickLimitReached, which the banner listener calls right after this.
     */
    public final void recordClick(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (isClickLimitSupported(context)) {
            int times = Preferences.getPreferences(context).getInt("have_click_ad_times", 0);
            times++;
            Preferences.getPreferences(context).edit().putInt("have_click_ad_times", times).apply();
            String msg = getAdName() + ":set clicked times " + times;
            Intrinsics.checkNotNullParameter(msg, "msg");
            AdHooks functionHolder = AdRuntime.hooks;
            AdLogger logCallback = (AdLogger) functionHolder.logger;
            if (logCallback != null) {
                logCallback.log(context, msg);
            }
        }
    }

    /**
     * Days are compared as yyyy-MM-dd strings in the default time zone. When the stored start time
     * falls on another day, including the initial value 0, the count is reset to 0, the start time
     * is set to now and false is returned, so the first check of a day never blocks. Otherwise the
     * count is compared with ad_click_times from config.
     */
    public final boolean isClickLimitReached(Context context) {
        if (isClickLimitSupported(context)) {
            long startTime = Preferences.getPreferences(context).getLong("last_start_click_ad_time", 0L);
            long curTime = System.currentTimeMillis();
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            Date start = new Date();
            start.setTime(startTime);
            String startTimeStr = sdf1.format(start);
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            Date cur = new Date();
            cur.setTime(curTime);
            String currentDateStr = sdf2.format(cur);
            if (!startTimeStr.equals(currentDateStr)) {
                Preferences.getPreferences(context).edit().putInt("have_click_ad_times", 0).apply();
                Preferences.getPreferences(context).edit().putLong("last_start_click_ad_time", System.currentTimeMillis()).apply();
                return false;
            }
            int times = Preferences.getPreferences(context).getInt("have_click_ad_times", 0);
            String msg = getAdName() + ":click times " + times;
            Intrinsics.checkNotNullParameter(msg, "msg");
            AdHooks functionHolder = AdRuntime.hooks;
            AdLogger logCallback = (AdLogger) functionHolder.logger;
            if (logCallback != null) {
                logCallback.log(context, msg);
            }
            String activiteConfig = "";
            String key = "ad_click_times";
            // Fallback cap passed to getConfigInt when config has no ad_click_times value.
            int count = 10;
            if (!TextUtils.isEmpty(activiteConfig)) {
                count = Preferences.getConfigInt(context, activiteConfig, key, count);
            } else {
                count = Preferences.getConfigInt(context, (String) null, key, count);
            }
            // Example with a cap of 10: 9 stored clicks gives false, and once recordClick stores
            // 10 this returns true.
            if (times >= count) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports a refused load as a failure. isLoading is cleared so a later load can start, and the
     * listener receives onAdLoadFailed just as it would for a network failure.
     */
    public final void onClickLimitReached(Context context) {
        isLoading = false;
        AdCallback callback = listener;
        if (callback != null) {
            callback.onAdLoadFailed();
        }

        String msg = getAdName().concat(":onAdFailedToLoad load failed,click limit!");
        Intrinsics.checkNotNullParameter(msg, "msg");
        AdHooks functionHolder = AdRuntime.hooks;
        AdLogger logCallback = (AdLogger) functionHolder.logger;
        if (logCallback != null) {
            logCallback.log(context, msg);
        }
    }

    /**
     * Any Throwable raised here, such as one from a null adValue, is printed and swallowed, so it
     * does not propagate to the paid-event callback that called this method.
     */
    public final void reportImpressionRevenue(Context context, AdValue adValue, String adUnitId, String adNetwork, String format) {
        try {
            if (this.closePaidEventSetting == -1) {
                this.closePaidEventSetting = Preferences.getConfigInt(context, null, "closePaidEvent", 0);
            }

            if (this.closePaidEventSetting == 0) {
                // Converts micros to currency units, so 1,250,000 micros become 1.25.
                double valueMicros = (double)adValue.getValueMicros() / 1000000.0;
                Bundle params = new Bundle();
                params.putDouble("value", (double)valueMicros);
                params.putString("currency", "USD");
                params.putString("adUnitId", adUnitId);
                params.putString("format", format);
                int precisionType = adValue.getPrecisionType();
                String precisionStr = precisionType == 0 ? "UNKNOWN" : (precisionType == 1 ? "ESTIMATED" : (precisionType == 2 ? "PUBLISHER_PROVIDED" : (precisionType == 3 ? "PRECISE" : "Invalid")));
                params.putString("precisionType", precisionStr);
                params.putString("adNetwork", adNetwork);
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(...)");
                firebaseAnalytics.logEvent("Ad_Impression_Revenue", params);
                // The pro flag is cached after the first read from preferences.
                Boolean cachedProEnabled = ProEventSettings.proEnabled;
                boolean proEnabled;
                if (cachedProEnabled != null) {
                    proEnabled = cachedProEnabled;
                } else {
                    // The preferences handle is also cached in ProEventSettings, and it is opened
                    // in private mode (0) on first use.
                    if (ProEventSettings.preferences == null) {
                        ProEventSettings.preferences = context.getSharedPreferences("sp_tai_chi", 0);
                    }
                    SharedPreferences preferences = ProEventSettings.preferences;
                    Intrinsics.checkNotNull(preferences);
                    proEnabled = preferences.getBoolean("taichi_pro_enable", false);
                    ProEventSettings.proEnabled = proEnabled;
                }
                if (proEnabled) {
                    firebaseAnalytics.logEvent("Ad_Impression_Revenue_Pro", params);
                }

                // Runs for every reported impression, whether or not the pro flag is set, with the
                // same params.
                RevenueReporter.report(context, params);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
