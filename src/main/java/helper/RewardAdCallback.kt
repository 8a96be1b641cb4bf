package helper

import ads.AdCallback
import brarovel.ai.alledor.ad.FullScreenAd

/** Load events of the rewarded ad played before generating: show it once loaded, or go on without it. */
class RewardAdCallback(private val helper: GenerateAdHelper) : AdCallback() {
    override fun onAdLoaded() {
        helper.handler?.removeCallbacksAndMessages(null)
        if (!helper.activity.isFinishing && !helper.activity.isDestroyed) {
            FullScreenAd.instance.showAd(helper.activity)
        }
    }

    override fun onAdLoadFailed() {
        helper.onTimeout()
    }
}
