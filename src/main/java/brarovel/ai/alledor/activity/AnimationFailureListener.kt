package brarovel.ai.alledor.activity

import com.airbnb.lottie.LottieListener

/** When the Pro page's remote Lottie animation fails to load, switches to the other (local) one. */
class AnimationFailureListener(val activity: ProActivity) : LottieListener<Throwable> {
    override fun onResult(result: Throwable?) {
        result?.printStackTrace()
        activity.playAnimation()
    }
}
