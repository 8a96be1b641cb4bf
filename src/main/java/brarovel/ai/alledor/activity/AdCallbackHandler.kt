package brarovel.ai.alledor.activity

import ads.AdCallback

/** The interstitial shown at generate: once it closes while the swap still runs, the loading dialog comes back on top. */
class AdCallbackHandler(private val activity: ModelChooseActivity) : AdCallback() {
    override fun onAdClosed() {
        if (activity.isGenerating) {
            activity.vm.hideLoading()
            activity.vm.showLoading(activity, false)
        }
    }
}
