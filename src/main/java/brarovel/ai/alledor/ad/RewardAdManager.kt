package brarovel.ai.alledor.ad

import android.app.Activity
import brarovel.ai.alledor.MyApp

/** The rewarded ad ([FullScreenAd]) as the generate screens use it. */
class RewardAdManager private constructor() {
    /** No more rewarded ads today: the ad click limit is reached. */
    fun isDisabled(): Boolean = FullScreenAd.instance.isClickLimitReached(MyApp.getContext())

    /** Loads the ad ahead of use (not for Pro users). */
    fun preload(activity: Activity) = AdManager.preload(activity)

    companion object {
        @JvmField
        val instance = RewardAdManager()
    }
}
