/*
 * Asks LoadingViewModel to load the stored url again for the stored activity, and does nothing if
 * that activity is already destroyed or finishing.
 */
package callbacks;

import androidx.appcompat.app.AppCompatActivity;

import brarovel.ai.alledor.vm.ImageLoadListener;
import brarovel.ai.alledor.vm.LoadingViewModel;

/** Loads a result image again (after a failure while online). */
public final class DelayedLoadRunnable implements Runnable {
    public final AppCompatActivity activity;
    public final LoadingViewModel model;
    public final String url;
    public final ImageLoadListener listener;

    public DelayedLoadRunnable(AppCompatActivity activity, LoadingViewModel model, String url, ImageLoadListener listener) {
        this.activity = activity;
        this.model = model;
        this.url = url;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // The check runs when the runnable fires, not when it is posted, because the screen may
        // close during any delay.
        if (!this.activity.isDestroyed() && !this.activity.isFinishing()) {
            this.model.loadImage(this.activity, this.url);
        }
    }
}
