package app.explore;

import android.graphics.drawable.Drawable;

import engine.LoadFailure;
import load.ResourceOrigin;
import request.GlideRequestListener;
import target.GlideTarget;
import tasks.HolderTask;

import kotlin.jvm.internal.Intrinsics;

import brarovel.ai.alledor.databinding.ItemMainTextInspirationBinding;
import brarovel.ai.alledor.utils.AppUtils;

public final class TextInspirationImageListener implements GlideRequestListener<Drawable> {
    public final BindingViewHolder<ItemMainTextInspirationBinding> holder;

    public TextInspirationImageListener(BindingViewHolder<ItemMainTextInspirationBinding> bindingViewHolder) {
        this.holder = bindingViewHolder;
    }

    @Override
    public final boolean onLoadFailed(LoadFailure loadFailure, GlideTarget target) {
        Intrinsics.checkNotNullParameter(target, "target");
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, ResourceOrigin dataSource) {
        Drawable drawable = (Drawable) resource;
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        AppUtils appUtils = AppUtils.INSTANCE;
        AppUtils.runOnMainThread(new HolderTask(holder, 1));
        return false;
    }
}
