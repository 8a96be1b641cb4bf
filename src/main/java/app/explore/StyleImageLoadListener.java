package app.explore;

import android.graphics.drawable.Drawable;

import app.engine.GlideException;
import app.load.DataSource;
import app.request.GlideRequestListener;
import app.target.GlideTarget;
import kotlin.jvm.internal.Intrinsics;
import brarovel.ai.alledor.databinding.ItemStyleBinding;
import brarovel.ai.alledor.utils.AppUtils;

public final class StyleImageLoadListener implements GlideRequestListener<Drawable> {
    public final BindingHolder<ItemStyleBinding> holder;

    public StyleImageLoadListener(BindingHolder<ItemStyleBinding> bindingHolder) {
        this.holder = bindingHolder;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, DataSource dataSource) {
        Drawable drawable = (Drawable) resource;
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        AppUtils.INSTANCE.runOnMainThread(new LoadingHideOrRetryTask(holder, 0));
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, GlideTarget glideTarget) {
        Intrinsics.checkNotNullParameter(glideTarget, "target");
        return false;
    }
}
