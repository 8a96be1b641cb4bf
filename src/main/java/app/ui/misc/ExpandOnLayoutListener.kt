package app.ui.misc

import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewTreeObserver
import kotlin.math.hypot

/**
 * Once [view] is laid out, reveals it with a circle growing from ([centerX], [centerY]) (the
 * button that opened it) until it covers the whole view; then stops listening.
 */
class ExpandOnLayoutListener(
    private val view: View,
    private val centerX: Int,
    private val centerY: Int
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        if (!view.isAttachedToWindow) return
        val radius = hypot(view.width.toDouble(), view.height.toDouble()).toFloat()
        ViewAnimationUtils.createCircularReveal(view, centerX, centerY, 0f, radius).start()
    }
}
