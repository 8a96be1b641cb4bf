/*
 * Glide listener for one URL preloaded by LoadingViewModel.loadImage. On success it records the
 * URL in the model's cachedUrls, which hasCachedUrls reads, and runs a MainThreadTask for the
 * model on the main thread. On failure while offline it queues the URL in pendingUrls and runs a
 * ShowRetryRunnable. On failure while online it posts a DelayedLoadRunnable after 700 ms, handing
 * it this listener. Neither callback does any work once the activity is finishing or destroyed.
 */
package brarovel.ai.alledor.vm;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.request.RequestListener;

import callbacks.DelayedLoadRunnable;
import callbacks.ShowRetryRunnable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;

import app.util.Logger2;

import androidx.appcompat.app.AppCompatActivity;

import helpers.MainThreadTask;

import java.util.ArrayList;

import brarovel.ai.alledor.MyApp;
import brarovel.ai.alledor.utils.AppUtils;
import app.ui.misc.NetworkUtils;

public final class ImageLoadListener implements RequestListener<Drawable> {

    public final AppCompatActivity activity;
    public final LoadingViewModel model;
    public final String url;

    public ImageLoadListener(AppCompatActivity activity, LoadingViewModel model, String url) {
        this.activity = activity;
        this.model = model;
        this.url = url;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object obj, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Activity host = this.activity;
        if (!host.isDestroyed() && !host.isFinishing()) {
            LoadingViewModel alleDorModel = this.model;
            // hasCachedUrls looks up the fully resolved URL, so a match here needs loadImage to
            // have been given that same full string.
            alleDorModel.cachedUrls.put(this.url, Boolean.TRUE);

            MainThreadTask mainThreadTask = new MainThreadTask(alleDorModel, 1);

            AppUtils.runOnMainThread(mainThreadTask);
            Logger2.log("", "");
        }
        // Returning true tells Glide the event is handled and stops it from passing the resource
        // on to a target.
        return true;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        LoadingViewModel alleDorModel = this.model;
        ArrayList arrayList = alleDorModel.pendingUrls;
        AppCompatActivity activity = this.activity;
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            boolean connected = NetworkUtils.isNetworkAvailable(MyApp.Companion.getContext());
            String imageUrl = this.url;
            if (!connected) {
                // The contains check keeps each URL in pendingUrls only once, however often it
                // fails while offline.
                if (!arrayList.contains(imageUrl)) {
                    arrayList.add(imageUrl);
                }
                AppUtils.runOnMainThread(new ShowRetryRunnable(0, alleDorModel, activity));
                // Only this offline path returns false, which lets Glide go on to its target's own
                // failure handling.
                return false;
            }
            // An online failure schedules DelayedLoadRunnable on the model's handler after 700 ms,
            // passing this listener along with the activity, the model and the URL.
            alleDorModel.getHandler().postDelayed(new DelayedLoadRunnable(activity, alleDorModel, imageUrl, this), 700L);
        }
        return true;
    }
}
