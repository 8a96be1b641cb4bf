/*
 * Formats a packed color as a CSS-style rgba string, and as a singleton data source supplies
 * whatever zzoy.zzG() returns.
 */
package app.measurement;

import android.graphics.Color;

import com.google.android.gms.internal.measurement.zzoy;

import java.util.List;
import java.util.Locale;

public final class RgbaColorFormatter implements DataSource {
    public static final RgbaColorFormatter INSTANCE = new RgbaColorFormatter();

    public static String formatRgba(int color) {
        // Red, green and blue stay as 0–255 ints while alpha is scaled to 0–1; for example
        // 0x80FF0000 gives alpha 128/255 ≈ 0.502, so the string is "rgba(255,0,0,0.502)".
        Object[] args = {Integer.valueOf(Color.red(color)), Integer.valueOf(Color.green(color)), Integer.valueOf(Color.blue(color)), Double.valueOf(Color.alpha(color) / 255.0d)};
        int cacheVersion = t0.FormatCache.version;
        // Locale.US keeps the decimal separator a dot whatever the device locale.
        return String.format(Locale.US, "rgba(%d,%d,%d,%.3f)", args);
    }

    @Override // app.measurement.DataSource
    public Object supply() {
        List entries = DataHolder.entries;
        return zzoy.zzG();
    }
}
