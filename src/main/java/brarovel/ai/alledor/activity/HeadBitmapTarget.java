package brarovel.ai.alledor.activity;

import android.graphics.Bitmap;

import app.explore.BindingViewHolder;
import brarovel.ai.alledor.databinding.HeadItemBinding;

public final class HeadBitmapTarget extends d3.h_2 {
    public final BindingViewHolder<HeadItemBinding> holder;

    public HeadBitmapTarget(BindingViewHolder<HeadItemBinding> holder) {
        this.holder = holder;
    }

    @Override
    public final void a(Object resource, e3.c_2 transition) {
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
