package app.explore;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import app.engine.GlideException;
import app.load.DataSource;
import app.request.GlideRequestListener;
import app.target.GlideTarget;
import app.task.DeferredTask;
import app.ui.misc.NetworkUtils;
import kotlin.jvm.internal.Intrinsics;
import brarovel.ai.alledor.MyApp;
import brarovel.ai.alledor.databinding.ItemResultBinding;
import brarovel.ai.alledor.utils.AppUtils;

public final class ResultImageLoadListener implements GlideRequestListener<Drawable> {
    public final ResultAdapter adapter;
    public final BindingHolder<ItemResultBinding> holder;
    public final String url;

    public ResultImageLoadListener(ResultAdapter resultAdapter, BindingHolder<ItemResultBinding> bindingHolder, String str) {
        this.adapter = resultAdapter;
        this.holder = bindingHolder;
        this.url = str;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, DataSource dataSource) {
        Drawable drawable = (Drawable) resource;
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        Activity activity = adapter.activity;
        Intrinsics.checkNotNull(activity);
        Intrinsics.checkNotNull(activity);
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            AppUtils.INSTANCE.runOnMainThread(new ImageShowTask(0, holder, drawable));
        }
        return true;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, GlideTarget glideTarget) {
        Intrinsics.checkNotNullParameter(glideTarget, "target");
        Activity activity = adapter.activity;
        Intrinsics.checkNotNull(activity);
        Intrinsics.checkNotNull(activity);
        if (!activity.isFinishing()) {
            Intrinsics.checkNotNull(activity);
            if (!activity.isDestroyed()) {
                if (!NetworkUtils.isNetworkAvailable(MyApp.Companion.getContext())) {
                    AppUtils.INSTANCE.runOnMainThread(new ShowNoNetworkToastTask());
                    return false;
                }
                // Retry the load shortly while the network is up.
                adapter.handler.postDelayed(new DeferredTask(holder, url, this, 1), 700L);
            }
        }
        return true;
    }
}
