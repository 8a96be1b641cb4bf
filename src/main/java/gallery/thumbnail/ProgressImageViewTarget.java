/*
 * Glide target that keeps a progress view in step with the image load and also serves as a click
 * listener for retries. Starting or failing a load shows the view, and a ready image hides it. A
 * click shows a toast when there is no network. Otherwise it restarts this target's request unless
 * that request is still running.
 */
package gallery.thumbnail;

import app.ui.misc.NetworkUtils;
import app.ui.misc.ToastHelper;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.Request;

import com.bumptech.glide.request.target.DrawableImageViewTarget;

import com.bumptech.glide.request.transition.Transition;

import brarovel.ai.alledor.MyApp;

public final class ProgressImageViewTarget extends DrawableImageViewTarget implements View.OnClickListener {
    public final View progressView;

    public ProgressImageViewTarget(ImageView imageView, View progressBar) {
        super(imageView);
        this.progressView = progressBar;
    }

    @Override
    public final void onResourceReady(Drawable obj, Transition<? super Drawable> transition) {
        super.onResourceReady((Drawable) obj, transition);
        // 8 is View.GONE, so the progress view also stops taking layout space.
        this.progressView.setVisibility(8);
    }

    @Override
    public final void onLoadFailed(Drawable placeholder) {
        super.onLoadFailed(placeholder);
        // 0 is View.VISIBLE. Both onLoadFailed and onLoadStarted show the progress view.
        this.progressView.setVisibility(0);
    }

    @Override
    public final void onLoadStarted(Drawable placeholder) {
        super.onLoadStarted(placeholder);
        this.progressView.setVisibility(0);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // The app context comes from MyApp.Companion, not from the view.
        if (!NetworkUtils.isNetworkAvailable(MyApp.Companion.getContext())) {
            String string = MyApp.Companion.getContext().getString(2131886580);
            ToastHelper.showToast(string);
            return;
        }
        // Retry the request when it is not already running
        Request request = getRequest();
        // Null means no request was set. A running request is left alone so begin() is not called
        // on it a second time.
        if (request == null || request.isRunning()) {
            return;
        }
        // Restarts the request held by this target.
        request.begin();
    }
}
