package app.explore;

import android.graphics.drawable.Drawable;

import app.engine.GlideException;
import app.load.DataSource;
import app.request.GlideRequestListener;
import app.target.GlideTarget;
import kotlin.jvm.internal.Intrinsics;
import brarovel.ai.alledor.databinding.ItemMainExploreBinding;
import brarovel.ai.alledor.utils.AppUtils;

public final class MainExploreImageLoadListener implements GlideRequestListener<Drawable> {
    public final ItemMainExploreBinding binding;

    public MainExploreImageLoadListener(ItemMainExploreBinding itemMainExploreBinding) {
        this.binding = itemMainExploreBinding;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, DataSource dataSource) {
        Drawable drawable = (Drawable) resource;
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        AppUtils.INSTANCE.runOnMainThread(new GuideUpdateTask(binding, 0));
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, GlideTarget glideTarget) {
        Intrinsics.checkNotNullParameter(glideTarget, "target");
        return false;
    }
}
