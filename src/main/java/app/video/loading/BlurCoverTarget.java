/*
 * Glide target for the loading card: the decoded bitmap is blurred with radius 10 through the
 * RenderScript Toolkit and set on the holder's ivCover image.
 */
package app.video.loading;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.renderscript.Toolkit;

public final class BlurCoverTarget extends CustomTarget<Bitmap> {
    public final TaskLoadingViewHolder holder;

    public BlurCoverTarget(TaskLoadingViewHolder taskLoadingViewHolder) {
        super();
        this.holder = taskLoadingViewHolder;
    }

    @Override
    public final void onResourceReady(Bitmap obj, Transition<? super Bitmap> transition) {
        Bitmap bitmap = (Bitmap) obj;
        this.holder.binding.ivCover.setImageBitmap(Toolkit.INSTANCE.blur(bitmap, 10));
    }

    /**
     * Clearing the request leaves the blurred image on the view.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
    }
}
