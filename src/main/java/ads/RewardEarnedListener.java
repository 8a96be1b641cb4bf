/*
 * Handles the reward grant for a shown rewarded ad. It logs the event, runs the pending reward
 * callback once, and then clears it.
 */
package ads;

import adcore.AdRuntime;
import android.content.Context;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import kotlin.jvm.functions.Function0;
import logging.AdLogger;
import reward.RewardListenerImpl;
import brarovel.ai.alledor.ad.FullScreenAd;

public final class RewardEarnedListener implements OnUserEarnedRewardListener {
    public final Context context;
    public final FullScreenAd adManager;

    public RewardEarnedListener(Context context, FullScreenAd fullScreenAd) {
        this.context = context;
        this.adManager = fullScreenAd;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        FullScreenAd fullScreenAd = this.adManager;
        String msg = fullScreenAd.getAdName().concat(" onRewarded");
        Context context = this.context;
        // Logging is skipped when no context was supplied.
        if (context != null) {
            AdLogger logger = (AdLogger) AdRuntime.hooks.logger;
            if (logger != null) {
                logger.log(context, msg);
            }
        }
        RewardListenerImpl rewardListener = fullScreenAd.rewardListener;
        // The callback runs and is then cleared on the shared FullScreenAd.instance, so a later
        // grant invokes nothing unless a new listener has been set.
        if (rewardListener != null) {
            ((Function0) rewardListener.callback).invoke();
            FullScreenAd.instance.rewardListener = null;
        }
    }
}
