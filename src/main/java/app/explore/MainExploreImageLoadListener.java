/*
 * Glide listener for a main-explore item. When the image is ready, it posts GuideUpdateTask kind 0
 * to the main thread, which hides the binding's lavImage loading view; a failed load leaves that
 * view as it is.
 */
package app.explore;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import kotlin.jvm.internal.Intrinsics;
import brarovel.ai.alledor.databinding.ItemMainExploreBinding;
import brarovel.ai.alledor.utils.AppUtils;

public final class MainExploreImageLoadListener implements RequestListener<Drawable> {
    public final ItemMainExploreBinding binding;

    public MainExploreImageLoadListener(ItemMainExploreBinding itemMainExploreBinding) {
        this.binding = itemMainExploreBinding;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        // Kind 0 selects the hide-loading branch of GuideUpdateTask.
        AppUtils.INSTANCE.runOnMainThread(new GuideUpdateTask(binding, 0));
        // Returning false keeps Glide's normal delivery of the drawable to its target.
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object model, Target<Drawable> glideTarget, boolean isFirstResource) {
        Intrinsics.checkNotNullParameter(glideTarget, "target");
        // Returning false lets the failure reach the target's own handling.
        return false;
    }
}
