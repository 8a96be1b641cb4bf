package app.ads

import app.explore2.MainTextFragment

/** The rewarded ad of a screen was watched: [kind] 1 = the text screen goes on generating. */
class AdSelector(private val target: Any, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            1 -> {
                val fragment = target as MainTextFragment
                fragment.handler.removeCallbacksAndMessages(null)
                fragment.adCompleted = true
                fragment.generateAfterAd()
            }
        }
    }
}
