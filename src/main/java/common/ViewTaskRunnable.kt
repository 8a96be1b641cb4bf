package common

import android.view.View
import android.view.ViewGroup

/** A deferred action on a view, chosen by [kind]: 2 detaches the view from its parent. */
class ViewTaskRunnable(private val view: View, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            2 -> (view.parent as? ViewGroup)?.removeView(view)
        }
    }
}
