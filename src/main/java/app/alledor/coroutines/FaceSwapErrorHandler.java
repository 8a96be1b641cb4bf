package app.alledor.coroutines;

import api.ResponseParser;
import faceswap.FaceSwapResultTask;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import brarovel.ai.alledor.activity.BaseActivity;
import brarovel.ai.alledor.utils.AppUtils;
import brarovel.ai.alledor.vm.BaseViewModel;

/**
 * Handles the finished face-swap request with the same flow as the enhance handler. A response
 * goes to FaceSwapResultTask, built with 1, on the main thread. A failure is logged under the
 * image URL and sends event 267. It then posts a FaceSwapCallback built from all seven captured
 * values to the activity, so a retry repeats the same request. No analytics event is logged, and
 * nothing runs once the activity is destroyed or finishing.
 */
public final class FaceSwapErrorHandler implements Function2 {
    public final BaseActivity activity;
    public final BaseViewModel viewModel;
    public final String imageUrl;
    public final String taskId;
    public final int styleId;
    public final String faceUrl;
    public final String templateUrl;

    public FaceSwapErrorHandler(int styleId, String imageUrl, String taskId, String faceUrl, String templateUrl, BaseActivity activity, BaseViewModel viewModel) {
        this.activity = activity;
        this.viewModel = viewModel;
        this.imageUrl = imageUrl;
        this.taskId = taskId;
        this.styleId = styleId;
        this.faceUrl = faceUrl;
        this.templateUrl = templateUrl;
    }

    @Override // functions.Function2
    public final Object invoke(Object result, Object failure) {
        ResponseParser responseParser = (ResponseParser) result;
        Throwable throwable = (Throwable) failure;
        BaseActivity baseActivity = this.activity;
        if (!baseActivity.isDestroyed() && !baseActivity.isFinishing()) {
            BaseViewModel baseViewModel = this.viewModel;
            // The response wins when both arguments are set; with both null only Unit is returned.
            if (responseParser != null) {
                AppUtils appUtils = AppUtils.INSTANCE;
                AppUtils.runOnMainThread(new FaceSwapResultTask(1, baseViewModel, responseParser));
            } else if (throwable != null) {
                baseViewModel.logError("faceSwap请求", this.imageUrl, "", throwable.getLocalizedMessage());
                baseViewModel.sendEvent(267);
                // The callback gets the style id, both URLs, task id and face and template URLs
                // unchanged, plus the activity and view model.
                BaseViewModel.postToActivity(baseActivity, new FaceSwapRequest.FaceSwapCallback(this.styleId, this.imageUrl, this.taskId, this.faceUrl, this.templateUrl, baseActivity, baseViewModel));
            }
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
