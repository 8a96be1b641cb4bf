/*
 * Receives the result of a rewarded ad load for FullScreenAd. On failure it clears the loading
 * state and the ad, then reports onAdLoadFailed. On success it wires up the ad before storing it:
 * immersive mode, the content callback, then storing the ad on the manager, notifying the listener
 * and finally attaching a paid-event listener. Both outcomes are logged through the optional
 * logger.
 */
package ads;

import adcore.AdRuntime;
import android.content.Context;
import android.os.Build;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import logging.AdLogger;
import brarovel.ai.alledor.ad.FullScreenAd;

public final class RewardedAdLoadListener extends RewardedAdLoadCallback {
    public final FullScreenAd adManager;
    public final Context context;
    public final FullScreenAdCallback fullScreenCallback;

    public RewardedAdLoadListener(FullScreenAd fullScreenAd, Context context, FullScreenAdCallback fullScreenAdCallback) {
        this.adManager = fullScreenAd;
        this.context = context;
        this.fullScreenCallback = fullScreenAdCallback;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        // The message is read before any other handling so the log line below can include it.
        String message = adError.getMessage();
        super.onAdFailedToLoad(adError);
        FullScreenAd fullScreenAd = this.adManager;
        fullScreenAd.isLoading = false;
        // The loading flag is cleared and any held ad is released, so the next load request starts
        // from an empty state.
        fullScreenAd.clearAd();
        AdCallback listener = fullScreenAd.listener;
        if (listener != null) {
            listener.onAdLoadFailed();
        }
        String msg = fullScreenAd.getAdName() + " errorCode " + adError.getCode() + " onRewardedAdFailedToLoad: " + message;
        AdLogger logger = (AdLogger) AdRuntime.hooks.logger;
        if (logger != null) {
            logger.log(this.context, msg);
        }
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        super.onAdLoaded(rewardedAd);
        // Immersive mode is requested only on API level 35 and above.
        if (Build.VERSION.SDK_INT >= 35) {
            rewardedAd.setImmersiveMode(true);
        }
        // The content callback is attached before the ad is stored, so a stored ad always has
        // dismissal and failure handling.
        rewardedAd.setFullScreenContentCallback(this.fullScreenCallback);
        FullScreenAd fullScreenAd = this.adManager;
        fullScreenAd.rewardedAd = rewardedAd;
        // isLoading is cleared before onAdLoaded fires, so a listener that shows the ad straight
        // away sees a finished load.
        fullScreenAd.isLoading = false;
        AdCallback listener = fullScreenAd.listener;
        if (listener != null) {
            listener.onAdLoaded();
        }
        String msg = fullScreenAd.getAdName().concat(" onRewardedAdLoaded");
        AdLogger logger = (AdLogger) AdRuntime.hooks.logger;
        Context context = this.context;
        if (logger != null) {
            logger.log(context, msg);
        }
        // The paid listener keeps this specific ad so that revenue reports name its mediation
        // adapter.
        rewardedAd.setOnPaidEventListener(new PaidEventListener2(fullScreenAd, context, rewardedAd));
    }
}
