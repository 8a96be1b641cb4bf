/*
 * Glide listener for a style cell. When the image is ready, it posts LoadingHideOrRetryTask kind 0
 * to the main thread, which hides the holder's lavImage loading view; on failure it leaves that
 * view shown.
 */
package app.explore;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import kotlin.jvm.internal.Intrinsics;
import brarovel.ai.alledor.databinding.ItemStyleBinding;
import brarovel.ai.alledor.utils.AppUtils;

public final class StyleImageLoadListener implements RequestListener<Drawable> {
    public final BindingViewHolder<ItemStyleBinding> holder;

    public StyleImageLoadListener(BindingViewHolder<ItemStyleBinding> bindingHolder) {
        this.holder = bindingHolder;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        // Kind 0 selects the hide-loading branch of LoadingHideOrRetryTask.
        AppUtils.INSTANCE.runOnMainThread(new LoadingHideOrRetryTask(holder, 0));
        // Returning false lets Glide deliver the drawable to its target as usual.
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object model, Target<Drawable> glideTarget, boolean isFirstResource) {
        Intrinsics.checkNotNullParameter(glideTarget, "target");
        // Returning false lets Glide pass the failure on to the target.
        return false;
    }
}
