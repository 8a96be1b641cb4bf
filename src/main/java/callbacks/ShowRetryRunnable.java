/*
 * Has LoadingViewModel show its error dialog over the stored activity when this runs.
 */
package callbacks;

import androidx.appcompat.app.AppCompatActivity;

import brarovel.ai.alledor.activity.BaseActivity;
import brarovel.ai.alledor.vm.LoadingViewModel;

/** A result image failed to load while offline: shows the connection-failed dialog. */
public final class ShowRetryRunnable implements Runnable {
    public final int mode;
    public final LoadingViewModel model;
    public final AppCompatActivity activity;

    public ShowRetryRunnable(int mode, LoadingViewModel model, AppCompatActivity activity) {
        this.mode = mode;
        this.model = model;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The activity must be a BaseActivity because it is cast to one here; any other type
        // throws ClassCastException.
        this.model.showErrorDialog((BaseActivity) this.activity);
    }
}
