/*
 * Handles a finished upload for one path: adds the path to the loading view model's uploadedPaths,
 * logs it under the view model's tag and posts the uploadWhat event with the path as its only
 * argument. The snapshot from the upload task is cast, and nothing else is read from it.
 */
package app.alledor.coroutines;

import com.google.firebase.storage.UploadTask;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.util.Logger2;

import brarovel.ai.alledor.vm.LoadingViewModel;

public final class UploadSuccessListener implements Function1 {
    public final LoadingViewModel viewModel;
    public final String uploadedPath;

    public UploadSuccessListener(LoadingViewModel viewModel, String uploadedPath) {
        this.viewModel = viewModel;
        this.uploadedPath = uploadedPath;
    }

    @Override // functions.Function1
    public final Object invoke(Object value) {
        UploadTask.TaskSnapshot snapshot = (UploadTask.TaskSnapshot) value;
        LoadingViewModel loadingViewModel = this.viewModel;
        Logger2.debug(loadingViewModel.tag, "onUploadSuccess");
        // The path is added before the event is posted, so whoever handles uploadWhat already
        // finds it in uploadedPaths.
        loadingViewModel.uploadedPaths.add(this.uploadedPath);
        StringBuilder sb = new StringBuilder("上传成功  uploadImagePath: ");
        String path = this.uploadedPath;
        sb.append(path);
        Logger2.debug(loadingViewModel.tag, sb.toString());
        loadingViewModel.postEvent(loadingViewModel.uploadWhat, new Object[]{path});
        return Unit.INSTANCE;
    }
}
