package imageload;

import android.view.View;

import app.util.Logger2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Told by BitmapUtils.loadBitmapFromUrl whether Glide produced the bitmap (true) or the direct
 * download had to be tried (false); the outcome is logged under the view's class name.
 */
public final class ImageLoadCallback implements Function1<Boolean, Unit> {
    public final View view;
    public final int kind;

    public ImageLoadCallback(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Boolean loadedByGlide) {
        Logger2.log(view.getClass().getSimpleName(), "loadBitmapFromUrl glide = " + loadedByGlide);
        return Unit.INSTANCE;
    }
}
