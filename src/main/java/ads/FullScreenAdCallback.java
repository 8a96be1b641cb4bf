/*
 * Bridges full-screen content events from the ads SDK to a FullScreenAd instance. Each event is
 * written to the optional logger in AdRuntime.hooks, and a click is also recorded on the manager.
 * Dismissal and failure to show both release the ad and then tell the manager's listener that the
 * ad closed. RewardedAdLoadListener attaches this callback to each rewarded ad it loads.
 */
package ads;

import adcore.AdRuntime;
import android.content.Context;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import logging.AdLogger;
import brarovel.ai.alledor.ad.FullScreenAd;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final FullScreenAd adManager;
    public final Context context;

    public FullScreenAdCallback(Context context, FullScreenAd fullScreenAd) {
        this.adManager = fullScreenAd;
        this.context = context;
    }

    @Override
    public final void onAdClicked() {
        FullScreenAd fullScreenAd = this.adManager;
        Context context = this.context;
        // The click is recorded before the log line, so it is counted even when no logger is
        // installed.
        fullScreenAd.recordClick(context);
        String msg = fullScreenAd.getAdName().concat(" onAdClicked");
        AdLogger logger = (AdLogger) AdRuntime.hooks.logger;
        if (logger != null) {
            logger.log(context, msg);
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        FullScreenAd fullScreenAd = this.adManager;
        // The ad is released before the listener hears onAdClosed, matching the interstitial
        // dismiss path.
        fullScreenAd.clearAd();
        AdCallback listener = fullScreenAd.listener;
        if (listener != null) {
            listener.onAdClosed();
        }
        String msg = fullScreenAd.getAdName().concat(" onAdDismissedFullScreenContent");
        AdLogger logger = (AdLogger) AdRuntime.hooks.logger;
        if (logger != null) {
            logger.log(this.context, msg);
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        // A failed show is reported to the listener as a close, not as a load failure, so callers
        // resume the same way in both cases.
        super.onAdFailedToShowFullScreenContent(error);
        FullScreenAd fullScreenAd = this.adManager;
        fullScreenAd.clearAd();
        AdCallback listener = fullScreenAd.listener;
        if (listener != null) {
            listener.onAdClosed();
        }
        // The SDK error message is appended so the log shows why the show failed.
        String msg = fullScreenAd.getAdName() + " onAdFailedToShowFullScreenContent: " + error.getMessage();
        AdLogger logger = (AdLogger) AdRuntime.hooks.logger;
        if (logger != null) {
            logger.log(this.context, msg);
        }
    }

    @Override
    public final void onAdImpression() {
        // Impressions are only logged; impression revenue arrives separately through
        // PaidEventListener2.
        String msg = this.adManager.getAdName().concat(" onAdImpression");
        AdLogger logger = (AdLogger) AdRuntime.hooks.logger;
        if (logger != null) {
            logger.log(this.context, msg);
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        String msg = this.adManager.getAdName().concat(" onAdShowedFullScreenContent");
        AdLogger logger = (AdLogger) AdRuntime.hooks.logger;
        if (logger != null) {
            logger.log(this.context, msg);
        }
    }
}
