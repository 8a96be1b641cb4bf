package app.video.loading;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.google.android.renderscript.Toolkit;

/**
 * Image target that shows the loaded bitmap, blurred, as the task card's cover.
 */
public final class BlurCoverTarget extends d3.c_2 {
    public final TaskLoadingViewHolder holder;

    public BlurCoverTarget(TaskLoadingViewHolder taskLoadingViewHolder) {
        super(0);
        this.holder = taskLoadingViewHolder;
    }

    @Override
    public final void a(Object obj, e3.c_2 transition) {
        Bitmap bitmap = (Bitmap) obj;
        this.holder.binding.ivCover.setImageBitmap(Toolkit.INSTANCE.blur(bitmap, 10));
    }

    @Override
    public final void j(Drawable drawable) {
    }
}
