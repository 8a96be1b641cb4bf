package L9;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewTreeObserver;

import brarovel.ai.alledor.widget.RealtimeBlurView;

/**
 * Pre-draw hook of a RealtimeBlurView on its target's view tree: each frame it draws the target's area under the
 * view (scaled down by the view's sampling) into inputBitmap, while the view itself is suspended so it is not
 * captured, blurs that into outputBitmap and redraws the view.
 */
public final class RealtimePreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final RealtimeBlurView view;

    public RealtimePreDrawListener(RealtimeBlurView view) {
        this.view = view;
    }

    @Override
    public final boolean onPreDraw() {
        View target = view.blurTargetView;
        float sampling = Math.max(1f, view.sampling);
        int width = (int) (view.getWidth() / sampling);
        int height = (int) (view.getHeight() / sampling);
        if (target == null || !view.isShown() || width <= 0 || height <= 0) return true;
        if (view.inputBitmap.getWidth() != width || view.inputBitmap.getHeight() != height) {
            view.inputBitmap.recycle();
            view.inputBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            view.outputCanvas = new Canvas(view.inputBitmap);
        }
        int[] targetLocation = new int[2];
        int[] viewLocation = new int[2];
        target.getLocationOnScreen(targetLocation);
        view.getLocationOnScreen(viewLocation);
        view.inputBitmap.eraseColor(0);
        Canvas canvas = view.outputCanvas;
        int saved = canvas.save();
        canvas.scale(1f / sampling, 1f / sampling);
        canvas.translate(targetLocation[0] - viewLocation[0], targetLocation[1] - viewLocation[1]);
        view.suspendCount++;
        try {
            target.draw(canvas);
        } finally {
            view.suspendCount--;
            canvas.restoreToCount(saved);
        }
        view.outputBitmap.recycle();
        view.outputBitmap = view.renderer.blur(view.inputBitmap, view.blurRadius);
        view.needsRedraw = false;
        view.invalidate();
        return true;
    }
}
