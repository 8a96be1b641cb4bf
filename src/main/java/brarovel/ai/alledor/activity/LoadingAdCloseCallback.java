package brarovel.ai.alledor.activity;

import ads.AdCallback;
import data.ResponseParser;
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
        FullScreenAd.instance.listener = null;
        LoadingActivity activity = this.activity;
        activity.adClosed = true;
        LoadingViewModel vm = (LoadingViewModel) activity.getVm();
        ResponseParser responseParser = activity.response;
        if (vm.isCompleted(responseParser != null ? responseParser.info.state : null)) {
            ((LoadingViewModel) activity.getVm()).finishPending = true;
            ((LoadingViewModel) activity.getVm()).holdProgress = false;
            return;
        }
        if (activity.response != null) {
            ((LoadingViewModel) activity.getVm()).resumeState = 1;
        }
    }
}
