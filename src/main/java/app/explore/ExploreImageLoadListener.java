package app.explore;

import android.graphics.drawable.Drawable;

import app.engine.GlideException;
import app.load.DataSource;
import app.request.GlideRequestListener;
import app.target.GlideTarget;
import kotlin.jvm.internal.Intrinsics;
import brarovel.ai.alledor.databinding.ItemExploreBinding;
import brarovel.ai.alledor.utils.AppUtils;

public final class ExploreImageLoadListener implements GlideRequestListener<Drawable> {
    public final ItemExploreBinding binding;

    public ExploreImageLoadListener(ItemExploreBinding itemExploreBinding) {
        this.binding = itemExploreBinding;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, DataSource dataSource) {
        Drawable drawable = (Drawable) resource;
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        AppUtils.INSTANCE.runOnMainThread(new HideLoadingRunnable(binding));
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, GlideTarget glideTarget) {
        Intrinsics.checkNotNullParameter(glideTarget, "target");
        return false;
    }
}
