/*
 * Glide target that puts a loaded bitmap straight into the ivFaceItem view of one head-list
 * holder; only the ready callback is overridden, so nothing here changes the view when a load
 * fails.
 */
package brarovel.ai.alledor.activity;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import app.explore.BindingViewHolder;
import brarovel.ai.alledor.databinding.HeadItemBinding;

public final class HeadBitmapTarget extends SimpleTarget<Bitmap> {
    public final BindingViewHolder<HeadItemBinding> holder;

    public HeadBitmapTarget(BindingViewHolder<HeadItemBinding> holder) {
        this.holder = holder;
    }

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        {
            {
                Bitmap bitmap = (Bitmap) resource;
                {
                    holder.binding.ivFaceItem.setImageBitmap(bitmap);
                }
            }
        }
    }
}
