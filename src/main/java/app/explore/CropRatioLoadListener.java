/*
 * Glide callback for a style row's image load. When the image is ready, it posts a kind 0
 * DelayedViewUpdater to the main thread, which hides the holder's loading animation and shows the
 * image view. A failed load changes nothing.
 */
package app.explore;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.load.engine.GlideException;

import kotlin.jvm.internal.Intrinsics;

import brarovel.ai.alledor.databinding.ItemMoreStyleBinding;
import brarovel.ai.alledor.utils.AppUtils;

public final class CropRatioLoadListener implements RequestListener<Drawable> {
    public final BindingViewHolder<ItemMoreStyleBinding> holder;

    public CropRatioLoadListener(BindingViewHolder<ItemMoreStyleBinding> bindingViewHolder) {
        this.holder = bindingViewHolder;
    }

    @Override
    public final boolean onResourceReady(Drawable obj, Object obj2, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) obj;
        Intrinsics.checkNotNullParameter(obj2, "model");
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        AppUtils.runOnMainThread(new DelayedViewUpdater((Object) this.holder, 0));
        // Returning false still lets Glide put the drawable into its target; this listener only
        // switches which view is visible.
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object model, Target<Drawable> glideTarget, boolean isFirstResource) {
        Intrinsics.checkNotNullParameter(glideTarget, "target");
        return false;
    }
}
