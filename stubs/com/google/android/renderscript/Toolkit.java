// Stand-in for the RenderScript Intrinsics Replacement Toolkit (not served here): the blur the app calls, as a separable Gaussian blur in plain Java.
package com.google.android.renderscript;

import android.graphics.Bitmap;

public final class Toolkit {
    public static final Toolkit INSTANCE = new Toolkit();

    private Toolkit() {
    }

    /** Returns a new ARGB_8888 bitmap: inputBitmap blurred with a Gaussian of the given radius (pixels, sigma = radius / 2), edges clamped. */
    public Bitmap blur(Bitmap inputBitmap, int radius) {
        int width = inputBitmap.getWidth();
        int height = inputBitmap.getHeight();
        int[] pixels = new int[width * height];
        inputBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // A radius below 1 gives an unblurred copy and any radius above 25 is blurred too; the
        // library rejects a radius outside 1..25.
        if (radius >= 1) {
            float[] kernel = kernel(radius);
            int[] tmp = new int[pixels.length];
            pass(pixels, tmp, width, height, kernel, radius, true);
            pass(tmp, pixels, width, height, kernel, radius, false);
        }
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, width, 0, 0, width, height);
        return out;
    }

    private static float[] kernel(int radius) {
        float sigma = radius / 2f;
        float[] k = new float[2 * radius + 1];
        float sum = 0f;
        for (int i = -radius; i <= radius; i++) {
            k[i + radius] = (float) Math.exp(-(i * i) / (2f * sigma * sigma));
            sum += k[i + radius];
        }
        for (int i = 0; i < k.length; i++) {
            k[i] /= sum;
        }
        return k;
    }

    private static void pass(int[] in, int[] out, int width, int height, float[] k, int radius, boolean horizontal) {
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                float a = 0, r = 0, g = 0, b = 0;
                for (int i = -radius; i <= radius; i++) {
                    int sx = horizontal ? Math.min(width - 1, Math.max(0, x + i)) : x;
                    int sy = horizontal ? y : Math.min(height - 1, Math.max(0, y + i));
                    int c = in[sy * width + sx];
                    float w = k[i + radius];
                    a += w * (c >>> 24);
                    r += w * ((c >> 16) & 0xff);
                    g += w * ((c >> 8) & 0xff);
                    b += w * (c & 0xff);
                }
                out[y * width + x] = (Math.round(a) << 24) | (Math.round(r) << 16) | (Math.round(g) << 8) | Math.round(b);
            }
        }
    }
}
