package app.ui.misc;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import app.model.AppConfig;

/** Screen sizes, unit conversion and the window's system-bar style. */
public final class ScreenUtils {
    /** Mode bit: hide the navigation bar (it comes back with a swipe, then hides again). */
    public static final int HIDE_NAVIGATION = 2;
    /** Mode bit: lay the content out behind a transparent status bar. */
    public static final int TRANSPARENT_STATUS_BAR = 4;

    private ScreenUtils() {
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getScreenWidth(Context context) {
        return getDisplayMetrics(context).widthPixels;
    }

    /** {@code dp} in pixels, rounded. */
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp2pxF(context, dp));
    }

    /** {@code dp} in pixels. */
    public static float dp2pxF(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getDisplayMetrics(context));
    }

    /**
     * Applies the window style {@code mode}, a combination of {@link #HIDE_NAVIGATION} and
     * {@link #TRANSPARENT_STATUS_BAR} (activities use 6, dialogs 4).
     */
    public static void setStatusBarStyle(Window window, int mode) {
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, window.getDecorView());
        if ((mode & TRANSPARENT_STATUS_BAR) != 0) {
            WindowCompat.setDecorFitsSystemWindows(window, false);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        if ((mode & HIDE_NAVIGATION) != 0) {
            controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            controller.hide(WindowInsetsCompat.Type.navigationBars());
        }
    }

    /** Hides ({@code true}) or shows again the status and navigation bars. */
    public static void setFullScreen(Window window, boolean fullScreen) {
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, window.getDecorView());
        if (fullScreen) {
            WindowCompat.setDecorFitsSystemWindows(window, false);
            controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            controller.hide(WindowInsetsCompat.Type.systemBars());
        } else {
            controller.show(WindowInsetsCompat.Type.statusBars());
        }
    }

    /** Dark status-bar icons for a light background ({@code true}), or light icons. */
    public static void setLightStatusBar(Window window, boolean light) {
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(light);
    }

    /** The full URL of an image: paths that are not already http(s) URLs are relative to the API host. */
    public static String toImageUrl(String path) {
        if (path == null || path.startsWith("http")) {
            return path;
        }
        return AppConfig.BASE_API + path;
    }

    /** {@code text} underlined. */
    public static SpannableString underline(String text) {
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new UnderlineSpan(), 0, text.length(), 0);
        return spannable;
    }
}
