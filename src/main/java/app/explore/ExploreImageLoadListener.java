/*
 * Glide listener for an explore item's image. Once the drawable is ready, it posts a
 * HideLoadingRunnable to the main thread to hide the binding's loading view; on failure it does
 * nothing, so the loading view stays as it was.
 */
package app.explore;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import kotlin.jvm.internal.Intrinsics;
import brarovel.ai.alledor.databinding.ItemExploreBinding;
import brarovel.ai.alledor.utils.AppUtils;

public final class ExploreImageLoadListener implements RequestListener<Drawable> {
    public final ItemExploreBinding binding;

    public ExploreImageLoadListener(ItemExploreBinding itemExploreBinding) {
        this.binding = itemExploreBinding;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        // Hiding goes through AppUtils.runOnMainThread, since view changes belong on the main
        // thread.
        AppUtils.INSTANCE.runOnMainThread(new HideLoadingRunnable(binding));
        // Returning false lets Glide go on to deliver the drawable to its target as usual.
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object model, Target<Drawable> glideTarget, boolean isFirstResource) {
        Intrinsics.checkNotNullParameter(glideTarget, "target");
        // Returning false lets Glide pass the failure on to the target.
        return false;
    }
}
