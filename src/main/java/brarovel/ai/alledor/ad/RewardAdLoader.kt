package brarovel.ai.alledor.ad

import ads.AdCallback
import android.app.Activity
import reward.RewardListenerImpl
import reward.RewardState

/**
 * Plays the rewarded ad ([FullScreenAd]): shows it if loaded, else loads it ([callback] hears the load events).
 * As in AdHelper.initAdManager, earning the reward needs nothing more: the flow goes on in [onClosed].
 */
object RewardAdLoader {
    @JvmStatic
    fun load(activity: Activity, callback: AdCallback, onClosed: () -> Unit, extra: Any?) {
        val ad = FullScreenAd.instance
        ad.listener = object : AdCallback() {
            override fun onAdLoaded() = callback.onAdLoaded()
            override fun onAdLoadFailed() = callback.onAdLoadFailed()
            override fun onAdClosed() {
                ad.listener = null
                callback.onAdClosed()
                onClosed()
            }
        }
        ad.rewardListener = RewardListenerImpl(RewardState(1))
        if (ad.isLoaded()) {
            ad.showAd(activity)
        } else {
            ad.loadAndShow(activity)
        }
    }
}
