/*
 * Provides shared animation helpers: a looping shake on a view, a horizontal slide between two
 * layouts, a resource animation loader and background preloading of Lottie compositions. The shake
 * loop stores its latest animator in currentAnimator so that cancelShake can stop it. startShake
 * restarts itself from its own end listener, scoped to a fragment's lifecycleScope. Preloads run
 * on one shared IO scope, and a five-permit semaphore caps how many fetches run at once.
 */
package app.ui.misc

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.CycleInterpolator
import androidx.annotation.AnimRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.model.AppConfig
import app.util.PathJoiner
import com.airbnb.lottie.LottieCompositionFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext

object AnimationHelper {

    /**
     * Holds only the most recently started shake animator, because each startShake call overwrites
     * it.
     */
    private var currentAnimator: ObjectAnimator? = null

    fun cancelShake() {
        // Listeners are removed first because Animator.cancel also fires onAnimationEnd, whose
        // listener would otherwise schedule another shake.
        currentAnimator?.removeAllListeners()
        currentAnimator?.cancel()
        currentAnimator = null
    }

    fun loadAnimation2(activity: Context, @AnimRes id: Int): Animation {
        return AnimationUtils.loadAnimation(activity, id)

    }
    private val preloadScope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    private val semaphore = Semaphore(5)
    @JvmStatic
    fun preloadLottieAnimations(context: Context, url: String) {
        if (url.isEmpty()) {
            return
        }
        var filePath = url

        // The prefix check is case-sensitive, so http, https and file URLs pass through unchanged.
        // Any other value, such as anim/x.json, is treated as relative and joined onto
        // AppConfig.label.
        if (!filePath.startsWith("http", ignoreCase = false) && !filePath.startsWith("file", ignoreCase = false)) {

            filePath = PathJoiner.join(AppConfig.label, filePath)
        }

        preloadScope.launch {
            semaphore.acquire()
            try {
                val key = "url_$filePath"
                LottieCompositionFactory.fromUrlSync(context, filePath, key)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                semaphore.release()
            }
        }

    }

    /**
     * Does nothing unless the view is visible, and currentAnimator then stays unchanged.
     */
    fun startShake(view: View, lifecycleOwner: Fragment) {
        if (view.visibility == View.VISIBLE) {
            val animator = ObjectAnimator.ofFloat(view, "translationX", 0f, 20f).apply {
                duration = 1000
                repeatCount = 0
                // CycleInterpolator(3f) maps progress t to sin(2π·3·t) in [-1, 1]. translationX
                // therefore swings between -20 and +20 px three times within the 1000 ms and ends
                // at 0.
                interpolator = CycleInterpolator(3f)
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        // After each run the scope waits 2000 ms and restarts only if the fragment
                        // is not detached and the view is still attached and visible. This gives a
                        // loop of a 1 s shake followed by a 2 s rest.
                        lifecycleOwner.lifecycleScope.launch {
                            delay(2000L)
                            withContext(Dispatchers.Main) {
                                if (!lifecycleOwner.isDetached && view.isAttachedToWindow && view.visibility == View.VISIBLE) {
                                    startShake(view,lifecycleOwner)
                                }
                            }
                        }
                    }
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }
            animator.start()
            currentAnimator = animator
        }
    }


    /**
     * Both views move by outgoing's measured width over 200 ms. For example, a 1080 px width
     * slides incoming from 1080 to 0 and outgoing from 0 to -1080. An unmeasured outgoing view has
     * width 0, so nothing moves.
     */
    @JvmStatic
    fun slideLayouts(outgoingView: ConstraintLayout, incomingView: ConstraintLayout) {
        val animatorSet = AnimatorSet().apply {
            // 根据最终测量结果获取移动距离
            val slideDistance = outgoingView.measuredWidth.toFloat()

            playTogether(
                ObjectAnimator.ofFloat(incomingView, "translationX", slideDistance, 0f),
                ObjectAnimator.ofFloat(outgoingView, "translationX", 0f, -slideDistance)
            )
            addListener(SlideAnimatorListener(incomingView, outgoingView))
            duration = 200
        }
        animatorSet.start()
    }
}
