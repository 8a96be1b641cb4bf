package ads;

import adsupport.AdHooks;
import android.content.Context;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import kotlin.jvm.functions.Function0;
import logging.EventLogger;
import navigation.ProNavigator;
import brarovel.ai.alledor.ad.FullScreenAd;

/**
 * Runs when the user earns the reward of an ad shown by RewardedAdManager.showAd.
 */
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
        if (context != null) {
            EventLogger logger = (EventLogger) AdHooks.instance.eventLogger;
            if (logger != null) {
                logger.log(context, msg);
            }
        }
        // The reward callback runs only if one is set. Afterwards it is cleared on
        // FullScreenAd.INSTANCE, so when adManager is that instance, a repeated reward event
        // invokes nothing.
        ProNavigator rewardListener = fullScreenAd.rewardListener;
        if (rewardListener != null) {
            ((Function0) rewardListener.callback).invoke();
            FullScreenAd.INSTANCE.rewardListener = null;
        }
    }
}
