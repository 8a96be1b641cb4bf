package app.alledor.coroutines

import brarovel.ai.alledor.activity.SavedActivity

/**
 * An action posted for [target], chosen by [kind]: 4 fades SavedActivity's "saved" bar out. Other kinds (1: an explore page's cards play) are the
 * actions of their own callers and are added with them.
 */
class ActionRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            4 -> (target as SavedActivity).dismiss()
        }
    }
}
