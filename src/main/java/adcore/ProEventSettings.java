package adcore;

import android.content.SharedPreferences;

/** The "taichi_pro_enable" flag of the "sp_tai_chi" preferences, read once per process. */
public final class ProEventSettings {
    public static Boolean proEnabled;
    public static SharedPreferences preferences;
}
