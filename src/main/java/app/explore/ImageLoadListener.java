/*
 * Glide listener for a main-style item image. When the drawable is ready, it posts
 * HideLoadingRunnable2 through AppUtils.runOnMainThread to hide the item's loading view; when
 * loading fails, it leaves the view unchanged.
 */
package app.explore;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import kotlin.jvm.internal.Intrinsics;
import brarovel.ai.alledor.databinding.ItemMainStyleBinding;
import brarovel.ai.alledor.utils.AppUtils;

public final class ImageLoadListener implements RequestListener<Drawable> {
    public final BindingViewHolder<ItemMainStyleBinding> holder;

    public ImageLoadListener(BindingViewHolder<ItemMainStyleBinding> holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        // Throws if Glide passes a null model or data source.
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        AppUtils appUtils = AppUtils.INSTANCE;
        // The view is changed through runOnMainThread, not directly inside the callback.
        AppUtils.runOnMainThread(new HideLoadingRunnable2(this.holder));
        // Returning false lets Glide still set the drawable on its target.
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Throws if the target is null.
        Intrinsics.checkNotNullParameter(target, "target");
        // Returning false leaves failure handling to Glide's normal path.
        return false;
    }
}
