package L9;

import android.graphics.Bitmap;

import com.google.android.renderscript.Toolkit;

/**
 * The blur engine of a RealtimeBlurView: blurs a captured bitmap with the renderscript Toolkit (radius 1 to 25;
 * 0 copies). release() drops the last output, which the view no longer draws once detached.
 */
public final class BlurRenderer {
    private Bitmap output;

    public Bitmap blur(Bitmap input, int radius) {
        output = radius > 0 ? Toolkit.INSTANCE.blur(input, radius) : input.copy(Bitmap.Config.ARGB_8888, true);
        return output;
    }

    public void release() {
        output = null;
    }
}
