package tasks

import android.view.ViewGroup
import brarovel.ai.alledor.activity.ModelChooseActivity

/**
 * Runs once the face-swap screen's model list is laid out. Kind 2: pads the list so its first and last
 * model (of width [params].width) can stop in the middle of it.
 */
class LayoutRunnable(
    private val kind: Int,
    private val activity: ModelChooseActivity,
    private val params: ViewGroup.LayoutParams
) : Runnable {
    override fun run() {
        if (kind != 2) return
        val list = activity.vb.recyclerModel
        val itemWidth = if (params.width > 0) params.width else list.width
        val side = ((list.width - itemWidth) / 2).coerceAtLeast(0)
        list.setPadding(side, list.paddingTop, side, list.paddingBottom)
        list.clipToPadding = false
    }
}
