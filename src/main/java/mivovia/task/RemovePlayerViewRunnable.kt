package mivovia.task

import android.view.ViewGroup
import androidx.media3.ui.PlayerView

/** Detaches a released player's view from its parent. */
class RemovePlayerViewRunnable(private val view: PlayerView) : Runnable {
    override fun run() {
        view.player = null
        (view.parent as? ViewGroup)?.removeView(view)
    }
}
