package L9;

import android.view.ViewTreeObserver;

import brarovel.ai.alledor.widget.PartBlurView;

/**
 * Pre-draw hook of a PartBlurView: until a blurred copy exists (the mask view has to be laid out
 * first), each frame tries refreshBlur again. Once the blur is made, later frames leave it alone.
 */
public final class BlurPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final PartBlurView view;

    public BlurPreDrawListener(PartBlurView view) {
        this.view = view;
    }

    @Override
    public final boolean onPreDraw() {
        if (view.blurredBitmap == null && view.getDrawable() != null) {
            view.refreshBlur();
        }
        return true;
    }
}
