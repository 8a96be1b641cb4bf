package app.ui.misc

import android.os.Handler
import android.os.Message
import android.view.WindowManager

/**
 * Stands in for a Toast's own handler: messages still go to [impl], but a BadTokenException thrown
 * while the toast window is added (its token already gone) is swallowed instead of crashing.
 */
class SafeHandler(private val impl: Handler) : Handler(impl.looper) {
    override fun dispatchMessage(msg: Message) {
        try {
            super.dispatchMessage(msg)
        } catch (e: WindowManager.BadTokenException) {
            e.printStackTrace()
        }
    }

    override fun handleMessage(msg: Message) {
        impl.handleMessage(msg)
    }
}
