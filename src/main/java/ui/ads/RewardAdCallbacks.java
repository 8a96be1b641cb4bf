package ui.ads;

import A8.V_2;

import F8.t_2;

import app.ui.misc.NetworkUtils;
import app.ui.misc.ToastHelper;

import a8.Unit;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import callback.AdCallback;

import h.d_2;

import p8.Function0;

import brarovel.ai.alledor.ad.FullScreenAd;

public final class RewardAdCallbacks extends AdCallback {
    public final d_2 activity;
    public final Function0<Boolean> shouldShow;
    public final Function0<Unit> onLoaded;
    public final Function0<Unit> onFailed;
    public final Function0<Unit> onClosed;

    public RewardAdCallbacks(Function0<Boolean> shouldShow, d_2 activity,
                             Function0<Unit> onLoaded,
                             Function0<Unit> onFailed,
                             Function0<Unit> onClosed) {
        this.shouldShow = shouldShow;
        this.activity = activity;
        this.onLoaded = onLoaded;
        this.onFailed = onFailed;
        this.onClosed = onClosed;
    }

    @Override
    public void onAdDismissed() {
        FullScreenAd.instance.currentAd = null;
        this.onClosed.invoke();
    }

    @Override
    public void onAdLoaded() {
        boolean result = this.shouldShow.invoke().booleanValue();
        FullScreenAd ad = FullScreenAd.instance;
        if (result) {
            ad.show(this.activity);
        } else {
            ad.currentAd = null;
        }
        this.onLoaded.invoke();
    }

    @Override
    public void onAdLoadFailed() {
        d_2 activity = this.activity;

        if (NetworkUtils.isNetworkAvailable(activity)) {
            LifecycleCoroutineScopeImpl scope = C2.b_2.d(activity);
            H8.c_2 dispatcher = V_2.a;
            A8.e_2.e(scope, t_2.a, new RewardAdLoadFailedAction(activity, null), 2);
        } else {
            ToastHelper.show(2131886580);
            FullScreenAd.instance.currentAd = null;
            this.onFailed.invoke();
        }
    }
}
