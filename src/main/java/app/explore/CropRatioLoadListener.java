package app.explore;

import android.graphics.drawable.Drawable;

import c3.RequestListener;

import d3.Target;

import L2.DataSource;

import N2.GlideException;

import kotlin.jvm.internal.Intrinsics;

import brarovel.ai.alledor.databinding.ItemMoreStyleBinding;
import brarovel.ai.alledor.utils.AppUtils;

public final class CropRatioLoadListener implements RequestListener<Drawable> {
    public final BindingViewHolder<ItemMoreStyleBinding> holder;

    public CropRatioLoadListener(BindingViewHolder<ItemMoreStyleBinding> bindingViewHolder) {
        this.holder = bindingViewHolder;
    }

    @Override
    public final boolean b(Object obj, Object obj2, DataSource dataSource) {
        Drawable drawable = (Drawable) obj;
        Intrinsics.checkNotNullParameter(obj2, "model");
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        AppUtils.runOnMainThread(new DelayedViewUpdater((Object) this.holder, 0));
        return false;
    }

    @Override
    public final boolean d(GlideException glideException, Target glideTarget) {
        Intrinsics.checkNotNullParameter(glideTarget, "target");
        return false;
    }
}
