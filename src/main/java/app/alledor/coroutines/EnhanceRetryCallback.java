/*
 * Implements the retry dialog's two choices for a failed enhancer request. Retry starts the
 * enhancer job again with the activity, image URL and view model captured at construction, and
 * cancel does nothing.
 */
package app.alledor.coroutines;

import brarovel.ai.alledor.activity.BaseActivity;
import brarovel.ai.alledor.vm.BaseViewModel;
import brarovel.ai.alledor.vm.EnhancerLoadingRequest;
import dialog.RetryDialog;

/** Retry of a failed enhancer request: runs the request again for the same image. */
public final class EnhanceRetryCallback implements RetryDialog.Listener {
    public final BaseActivity activity;
    public final String imageUrl;
    public final BaseViewModel viewModel;

    public EnhanceRetryCallback(BaseActivity activity, String imageUrl, BaseViewModel viewModel) {
        this.activity = activity;
        this.imageUrl = imageUrl;
        this.viewModel = viewModel;
    }

    @Override
    public void onRetry() {
        // The same three values are passed again, so the retried job works on the image that
        // failed.
        EnhancerLoadingRequest.startEnhancerJob(viewModel, activity, imageUrl);
    }

    @Override
    public void onCancel() {
    }
}
