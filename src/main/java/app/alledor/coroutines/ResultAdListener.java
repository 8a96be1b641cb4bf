/*
 * Ad callback for the result screen. Each callback first clears the listener held by the
 * FullScreenAd singleton. A failed load and a closed ad both go on to open the result for the held
 * path and then release the model's resources, so the user reaches the result either way. A
 * dismissal only clears the listener.
 */
package app.alledor.coroutines;

import ads.AdCallback;

import brarovel.ai.alledor.ad.FullScreenAd;
import brarovel.ai.alledor.activity.ResultActivity;
import brarovel.ai.alledor.vm.ResultViewModel;

import kotlin.jvm.internal.Ref;

public final class ResultAdListener extends AdCallback {
    public final ResultViewModel model;
    public final ResultActivity activity;
    /**
     * Holds the path by reference, so its element is read when the callback fires and a path set
     * after construction is still used.
     */
    public final Ref.ObjectRef<String> pathHolder;

    public ResultAdListener(ResultViewModel model, ResultActivity activity, Ref.ObjectRef pathHolder) {
        this.model = model;
        this.activity = activity;
        this.pathHolder = pathHolder;
    }

    @Override // ads.AdCallback
    public final void onAdDismissed() {
        FullScreenAd fullScreenAd = FullScreenAd.instance;
        fullScreenAd.listener = null;
    }

    @Override // ads.AdCallback
    public final void onAdLoadFailed() {
        FullScreenAd fullScreenAd = FullScreenAd.instance;
        fullScreenAd.listener = null;
        // Opening the result comes before releaseResources, so the model is still intact while
        // openResult runs.
        ResultViewModel.openResult(this.model, this.activity, this.pathHolder.element, null, 4);
        this.model.releaseResources();
    }

    @Override // ads.AdCallback
    public final void onAdClosed() {
        FullScreenAd fullScreenAd = FullScreenAd.instance;
        fullScreenAd.listener = null;
        ResultViewModel.openResult(this.model, this.activity, this.pathHolder.element, null, 4);
        this.model.releaseResources();
    }
}
