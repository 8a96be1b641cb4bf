package app.ui.misc

import android.view.View
import kotlin.jvm.internal.Ref

/**
 * Blinks [frame] to draw the eye: while [remaining] is above 0 it toggles the frame between shown
 * and hidden every 300 ms, counting down; at the end the frame stays shown.
 */
class MemoryLevelChecker(private val frame: View, private val remaining: Ref.IntRef) : Runnable {
    override fun run() {
        if (remaining.element > 0) {
            remaining.element--
            frame.visibility = if (frame.visibility == View.VISIBLE) View.INVISIBLE else View.VISIBLE
            frame.postDelayed(this, 300)
        } else {
            frame.visibility = View.VISIBLE
        }
    }
}
