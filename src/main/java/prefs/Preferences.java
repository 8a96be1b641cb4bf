package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONObject;

import brarovel.ai.alledor.MyApp;

/**
 * The app's SharedPreferences file of saved settings and config values. A value is read either straight from
 * its key, or, when a config name is given, from the JSON object stored under that name.
 */
public final class Preferences {
    private static final String FILE_NAME = "app_prefs";

    private Preferences() {
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getPrefs(Context context) {
        return getPreferences(context);
    }

    /** The JSON object stored under configName, or null when there is none or it does not parse. */
    private static JSONObject readConfig(Context context, String configName) {
        String json = getPreferences(context).getString(configName, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getString(Context context, String configName, String key, String defaultValue) {
        if (configName == null) {
            return getPreferences(context).getString(key, defaultValue);
        }
        JSONObject config = readConfig(context, configName);
        return config != null && config.has(key) ? config.optString(key, defaultValue) : defaultValue;
    }

    public static String getString(String key, String defaultValue) {
        return getString(MyApp.Companion.getContext(), null, key, defaultValue);
    }

    public static String readString(Context context, String configName, String key, String defaultValue) {
        return getString(context, configName, key, defaultValue);
    }

    public static int getInt(Context context, String configName, String key, int defaultValue) {
        if (configName == null) {
            return getPreferences(context).getInt(key, defaultValue);
        }
        JSONObject config = readConfig(context, configName);
        return config != null && config.has(key) ? config.optInt(key, defaultValue) : defaultValue;
    }

    public static int getConfigInt(Context context, String configName, String key, int defaultValue) {
        return getInt(context, configName, key, defaultValue);
    }
}
