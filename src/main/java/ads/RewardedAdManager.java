/*
 * Holds one rewarded ad and the pending reward callback for a subclass. showAd shows the held ad
 * with a RewardEarnedListener, and clearAd detaches the ad and resets isLoading. A failure while
 * showing is reported through the optional error reporter in AdRuntime.hooks, and the ad is then
 * dropped.
 */
package ads;

import adcore.AdRuntime;
import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.rewarded.RewardedAd;
import reward.RewardListenerImpl;
import errors.ErrorReporter;
import brarovel.ai.alledor.ad.FullScreenAd;

public abstract class RewardedAdManager extends AdManager {
    public RewardedAd rewardedAd;
    public RewardListenerImpl rewardListener;

    /**
     * The callback is detached only when an ad is held; isLoading is reset in every case.
     */
    public final void clearAd() {
        RewardedAd rewardedAd = this.rewardedAd;
        if (rewardedAd != null) {
            rewardedAd.setFullScreenContentCallback(null);
            this.rewardedAd = null;
        }
        this.isLoading = false;
    }

    public final boolean isLoaded() {
        return this.rewardedAd != null;
    }

    @Override
    public final void showAd(Activity activity) {
        Context applicationContext = activity.getApplicationContext();
        try {
            RewardedAd rewardedAd = this.rewardedAd;
            if (rewardedAd != null) {
                // The cast requires the subclass to be a FullScreenAd; otherwise the exception is
                // caught below and the ad is cleared.
                rewardedAd.show(activity, new RewardEarnedListener(applicationContext, (FullScreenAd) this));
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter reporter = (ErrorReporter) AdRuntime.hooks.errorReporter;
            if (reporter != null) {
                reporter.report(applicationContext, e);
            }
            // After the failure is reported, the ad is released so it is not shown again and a new
            // load can begin.
            clearAd();
            e.printStackTrace();
        }
    }
}
