/*
 * When a full-screen ad closes, marks the ad as closed on the LoadingActivity and moves the
 * loading view model on according to the task response. A completed status switches to quick,
 * unpaused progress; any other existing response sets resumeState to 1.
 */
package brarovel.ai.alledor.activity;

import ads.AdCallback;
import network.ApiResult;
import network.ResultData;
import brarovel.ai.alledor.ad.FullScreenAd;
import brarovel.ai.alledor.vm.LoadingViewModel;

public final class LoadingAdCloseCallback extends AdCallback {
    public final LoadingActivity activity;

    public LoadingAdCloseCallback(LoadingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onAdClosed() {
        // Clearing the shared ad's listener detaches this callback from that ad.
        FullScreenAd.instance.listener = null;
        LoadingActivity activity = this.activity;
        activity.adClosed = true;
        LoadingViewModel vm = (LoadingViewModel) activity.getVm();
        ApiResult<ResultData> responseParser = activity.response;
        // With no response, null is passed as the status; if that is not treated as completed, the
        // view model is left unchanged.
        if (vm.isCompleted(responseParser != null ? responseParser.data.status : null)) {
            ((LoadingViewModel) activity.getVm()).quickly = true;
            ((LoadingViewModel) activity.getVm()).paused = false;
            return;
        }
        if (activity.response != null) {
            ((LoadingViewModel) activity.getVm()).resumeState = 1;
        }
    }
}
