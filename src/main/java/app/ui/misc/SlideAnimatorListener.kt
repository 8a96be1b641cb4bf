/*
 * When a slide animation ends, this detaches the outgoing view from its parent and clears both
 * views' horizontal offsets; start, cancel and repeat do nothing.
 */
package app.ui.misc

import android.animation.Animator
import android.view.View
import android.view.ViewGroup

/** Ends a slide from [outgoingView] to [incomingView]: the outgoing view leaves its parent. */
class SlideAnimatorListener(
    private val incomingView: View,
    private val outgoingView: View
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        (outgoingView.parent as? ViewGroup)?.removeView(outgoingView)
        // Zeroing the translations leaves the incoming view at its laid-out position.
        outgoingView.translationX = 0f
        incomingView.translationX = 0f
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
