package config;

import android.content.Context;

import brarovel.ai.alledor.utils.AppUtils;
import prefs.Preferences;

/**
 * Config values fetched from the server and kept in the app's preferences: each config is a JSON
 * object stored under its name.
 */
public final class RemoteConfig {
    public final Context context;

    public RemoteConfig(Context context) {
        this.context = context;
    }

    /** The config of the given context, or of the app when it is null. */
    public static RemoteConfig getInstance(Context context) {
        return new RemoteConfig(context != null ? context.getApplicationContext() : AppUtils.getAppContext());
    }

    /** True once the common config has been stored. */
    public static boolean isEnabled(Context context) {
        return Preferences.getPreferences(context).contains("common_config");
    }

    /** The value of key in the named config; an empty key gives the whole config JSON. */
    public String getString(String configName, String key) {
        if (key == null || key.isEmpty()) {
            return Preferences.getString(this.context, null, configName, "");
        }
        return Preferences.getString(this.context, configName, key, "");
    }
}
