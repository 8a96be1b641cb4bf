package brarovel.ai.alledor.activity

/** Replays the buy button's Lottie animation after its pulse (ProBuyAnimationListener). */
class ProBuyAnimationRunnable(val activity: ProActivity) : Runnable {
    override fun run() {
        if (activity.isFinishing) return
        activity.vb.lavBuy.playAnimation()
    }
}
