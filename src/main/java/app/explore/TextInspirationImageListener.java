/*
 * Glide request listener for the main text inspiration image. When the image is ready, it posts a
 * HolderTask built from the row holder with argument 1 to the main thread; a failed load adds no
 * work. Both callbacks return false, so Glide still applies the image or the error to the target
 * itself.
 */
package app.explore;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import tasks.HolderTask;

import kotlin.jvm.internal.Intrinsics;

import brarovel.ai.alledor.databinding.ItemMainTextInspirationBinding;
import brarovel.ai.alledor.utils.AppUtils;

public final class TextInspirationImageListener implements RequestListener<Drawable> {
    public final BindingViewHolder<ItemMainTextInspirationBinding> holder;

    public TextInspirationImageListener(BindingViewHolder<ItemMainTextInspirationBinding> bindingViewHolder) {
        this.holder = bindingViewHolder;
    }

    @Override
    public final boolean onLoadFailed(GlideException loadFailure, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Fails through the Kotlin intrinsics if Glide passes a null target.
        Intrinsics.checkNotNullParameter(target, "target");
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        // model and dataSource must be non-null; the resource itself is not checked.
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        AppUtils appUtils = AppUtils.INSTANCE;
        AppUtils.runOnMainThread(new HolderTask(holder, 1));
        return false;
    }
}
