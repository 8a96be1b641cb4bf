/*
 * Maps a bitmap's pixel format to its size in bytes per pixel: 4 for ARGB_8888 and 1 for ALPHA_8.
 * Any other config, including a null one, throws IllegalArgumentException.
 */
package app.bitmap;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

public final class BitmapToolkit {
    public static final int bytesPerPixel(Bitmap inputBitmap) {
        Intrinsics.checkNotNullParameter(inputBitmap, "bitmap");
        Bitmap.Config config = inputBitmap.getConfig();
        if (config == Bitmap.Config.ARGB_8888) {
            return 4;
        }
        if (config == Bitmap.Config.ALPHA_8) {
            return 1;
        }
        throw new IllegalArgumentException("RenderScript Toolkit. Only ARGB_8888 and ALPHA_8 Bitmap are supported.");
    }
}
