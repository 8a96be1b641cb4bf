package app.ui.misc

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewAnimationUtils
import androidx.appcompat.app.AppCompatActivity
import app.navigation.FragmentLookup
import app.navigation.FragmentNavigator
import kotlin.math.hypot

/** Closes full-screen help fragments opened with a circular reveal ([ExpandOnLayoutListener]). */
object FragmentLauncher {
    /**
     * Shrinks the shown [fragmentClass] fragment back into a circle at ([centerX], [centerY]) (the
     * button that opened it), then takes it off [activity]'s back stack.
     */
    @JvmStatic
    fun close(activity: AppCompatActivity, fragmentClass: Class<*>, centerX: Int, centerY: Int) {
        val view = FragmentLookup.findFragment(activity, fragmentClass)?.view
        if (view == null || !view.isAttachedToWindow) {
            FragmentNavigator.popFragment(activity, fragmentClass)
            return
        }
        val radius = hypot(view.width.toDouble(), view.height.toDouble()).toFloat()
        val animator = ViewAnimationUtils.createCircularReveal(view, centerX, centerY, radius, 0f)
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                view.visibility = View.INVISIBLE
                FragmentNavigator.popFragment(activity, fragmentClass)
            }
        })
        animator.start()
    }
}
