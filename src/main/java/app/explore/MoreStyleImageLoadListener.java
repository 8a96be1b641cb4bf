/*
 * A Glide listener for a style row: when the drawable is ready it hides the row's loading
 * animation and shows the image view. On failure it leaves both views as they are.
 */
package app.explore;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.ui.misc.ViewAnimUtils;
import brarovel.ai.alledor.databinding.ItemMoreStyleBinding;
import brarovel.ai.alledor.utils.AppUtils;

/** Once a style image of MoreStyleAdapter2 is loaded, its loading animation gives way to the image. */
public final class MoreStyleImageLoadListener implements RequestListener<Drawable> {
    public final BindingViewHolder holder;

    public MoreStyleImageLoadListener(BindingViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        ItemMoreStyleBinding binding = (ItemMoreStyleBinding) holder.binding;
        // The visibility change goes through runOnMainThread so the view updates happen on the
        // main thread.
        AppUtils.INSTANCE.runOnMainThread(() -> {
            ViewAnimUtils.setVisibleOrGone(binding.lavImage, false);
            ViewAnimUtils.setVisibleOrGone(binding.rivImage, true);
        });
        // Returning false lets Glide still put the drawable into its target as usual.
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object model, Target<Drawable> target, boolean isFirstResource) {
        // False here too, so Glide's normal failure handling still runs.
        return false;
    }
}
