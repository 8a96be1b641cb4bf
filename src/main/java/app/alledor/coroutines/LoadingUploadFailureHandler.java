/*
 * On an upload failure, prints the stack trace, passes the exception to BaseViewModel.logException
 * and writes an error line under the loading view model's tag; no event is sent.
 */
package app.alledor.coroutines;

import app.util.Logger2;

import com.google.android.gms.tasks.OnFailureListener;

import brarovel.ai.alledor.vm.BaseViewModel;
import brarovel.ai.alledor.vm.LoadingViewModel;

public final class LoadingUploadFailureHandler implements OnFailureListener {
    public final LoadingViewModel viewModel;

    public LoadingUploadFailureHandler(LoadingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // tasks.OnFailureListener
    public final void onFailure(Exception e) {
        e.printStackTrace();
        BaseViewModel.logException(e);
        LoadingViewModel loadingViewModel = this.viewModel;
        // getMessage may be null for some exceptions; it is passed to the logger as it is.
        Logger2.logError("onUploadFailure:", e.getMessage(), loadingViewModel.tag);
    }
}
