// Stand-in for Google Mobile Ads' AdSize (not served here): a banner size in dp, with the adaptive size for a given width.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.TypedValue;

public final class AdSize {
    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;
    public static final int FLUID_SIZE = -3;

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** A banner across the given width (dp): its height grows with the width like a 320x50 banner, kept within 50..90 dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        int height = Math.max(50, Math.min(90, Math.round(width * 50f / 320f)));
        return new AdSize(width, height);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getWidthInPixels(Context context) {
        if (width == FLUID_SIZE) {
            return -1;
        }
        if (width == FULL_WIDTH) {
            return context.getResources().getDisplayMetrics().widthPixels;
        }
        return dpToPixels(context, width);
    }

    public int getHeightInPixels(Context context) {
        if (height == FLUID_SIZE) {
            return -1;
        }
        if (height == AUTO_HEIGHT) {
            return context.getResources().getDisplayMetrics().heightPixels;
        }
        return dpToPixels(context, height);
    }

    private static int dpToPixels(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
