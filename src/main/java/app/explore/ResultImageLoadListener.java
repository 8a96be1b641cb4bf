/*
 * Glide listener for one result cell of ResultAdapter. On success it posts ImageShowTask kind 0 to
 * the main thread to show the drawable and hide the loader, but only while the adapter's activity
 * is neither finishing nor destroyed. On failure, with the activity alive, it shows a no-network
 * toast when offline; otherwise it posts a DeferredTask on the adapter's handler that retries the
 * same URL with this listener after 700 ms. The adapter's activity must be set, or checkNotNull
 * throws.
 */
package app.explore;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import app.task.DeferredTask;
import app.ui.misc.NetworkUtils;
import kotlin.jvm.internal.Intrinsics;
import brarovel.ai.alledor.MyApp;
import brarovel.ai.alledor.databinding.ItemResultBinding;
import brarovel.ai.alledor.utils.AppUtils;

public final class ResultImageLoadListener implements RequestListener<Drawable> {
    public final ResultAdapter adapter;
    public final BindingViewHolder<ItemResultBinding> holder;
    public final String url;

    public ResultImageLoadListener(ResultAdapter resultAdapter, BindingViewHolder<ItemResultBinding> bindingHolder, String str) {
        this.adapter = resultAdapter;
        this.holder = bindingHolder;
        this.url = str;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        Activity activity = adapter.activity;
        Intrinsics.checkNotNull(activity);
        Intrinsics.checkNotNull(activity);
        // A finishing or destroyed activity gets no view updates.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            AppUtils.INSTANCE.runOnMainThread(new ImageShowTask(0, holder, drawable));
        }
        // Returning true tells Glide the result is handled, so the target does not receive the
        // drawable; ImageShowTask sets it instead.
        return true;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object model, Target<Drawable> glideTarget, boolean isFirstResource) {
        Intrinsics.checkNotNullParameter(glideTarget, "target");
        Activity activity = adapter.activity;
        Intrinsics.checkNotNull(activity);
        Intrinsics.checkNotNull(activity);
        if (!activity.isFinishing()) {
            Intrinsics.checkNotNull(activity);
            if (!activity.isDestroyed()) {
                if (!NetworkUtils.isNetworkAvailable(MyApp.Companion.getContext())) {
                    AppUtils.INSTANCE.runOnMainThread(new ShowNoNetworkToastTask());
                    // When offline it returns false so Glide passes the failure on, and no retry
                    // is scheduled.
                    return false;
                }
                // Retry the load shortly while the network is up.
                adapter.handler.postDelayed(new DeferredTask(holder, url, this, 1), 700L);
            }
        }
        // Returning true marks the failure handled; this is also reached when the activity is
        // finishing or destroyed, and then no retry is posted.
        return true;
    }
}
