package brarovel.ai.alledor.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.ui.misc.ViewAnimUtils

/** When the monthly page's buy animation ends: pulses the buy button, then replays the animation. */
class LavBuyListener(val activity: ProMonthlyActivity) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        ViewAnimUtils.pulseAnimation(activity.vb.btnBuy)
        activity.vb.lavBuy.postDelayed({ if (!activity.isFinishing) activity.vb.lavBuy.playAnimation() }, 200L)
    }
}
