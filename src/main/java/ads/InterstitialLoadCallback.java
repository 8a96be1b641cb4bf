/*
 * Receives the result of an interstitial load for its InterstitialAdManager. On success it clears
 * isLoading, stores the ad in the manager, notifies the manager's listener, logs the event and
 * attaches a paid-event handler that reports revenue. On failure it clears isLoading, calls
 * clearAd, sends onAdLoadFailed and logs the error code and message.
 */
package ads;

import adcore.AdHooks;
import adcore.AdRuntime;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import logging.AdLogger;

import android.content.Context;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final InterstitialAdManager adManager;
    public final Context context;

    public InterstitialLoadCallback(InterstitialAdManager adManager, Context context) {
        this.adManager = adManager;
        this.context = context;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        String errorMessage = loadAdError.getMessage();
        super.onAdFailedToLoad(loadAdError);
        this.adManager.isLoading = false;
        // clearAd runs before the listener hears about the failure.
        this.adManager.clearAd();
        AdCallback listener = adManager.listener;
        if (listener != null) {
            listener.onAdLoadFailed();
        }
        String msg = this.adManager.getAdName() + " onAdFailedToLoad errorCode " +loadAdError.getCode()+" "+errorMessage;
        Intrinsics.checkNotNullParameter(msg, "msg");
        AdHooks functionHolder = AdRuntime.hooks;
        AdLogger logCallback = (AdLogger) functionHolder.logger;
        if (logCallback != null) {
            Context context = this.context;
            logCallback.log(context, msg);
        }
    }

    @Override
    public void onAdLoaded(InterstitialAd adI) {
        InterstitialAd interstitialAd = adI;
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
        super.onAdLoaded(interstitialAd);
        this.adManager.isLoading = false;
        // Immersive mode is turned on only from API level 35 upward.
        if (Build.VERSION.SDK_INT >= 35) {
            interstitialAd.setImmersiveMode(true);
        }

        // The ad is stored before onAdLoaded is sent, so a listener can use the manager's ad as
        // soon as it is told.
        this.adManager.interstitialAd = interstitialAd;
        AdCallback listener = adManager.listener;
        if (listener != null) {
            listener.onAdLoaded();
        }

        String msg = this.adManager.getAdName().concat(" onAdLoaded");
        Intrinsics.checkNotNullParameter(msg, "msg");
        AdHooks functionHolder = AdRuntime.hooks;
        AdLogger logCallback = (AdLogger) functionHolder.logger;
        Context context = this.context;
        if (logCallback != null) {
            logCallback.log(context, msg);
        }

        // The argument order manager, context, ad matches the casts in InterstitialAdListener.onPaidEvent.
        // (InterstitialAdListener also serves a video list adapter whose base class is not in the build yet.)
        interstitialAd.setOnPaidEventListener(adValue -> adManager.reportImpressionRevenue(context, adValue, adManager.getAdUnitId(context), interstitialAd.getResponseInfo().getMediationAdapterClassName(), "INTERSTITIAL"));
    }
}
