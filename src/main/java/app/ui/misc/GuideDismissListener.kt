package app.ui.misc

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import kotlin.jvm.internal.Ref

/**
 * The text screen's guide was closed: the input shows again, and [callback] is told whether the user
 * has a prompt to generate with (true: the screen presses generate).
 */
class GuideDismissListener(
    private val inputView: View,
    private val textRef: Ref.ObjectRef<String>,
    private val activity: Activity,
    private val callback: Function1<Any?, Any?>
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        DialogHelper.isTipShowing = false
        if (inputView.visibility != View.VISIBLE) inputView.visibility = View.VISIBLE
        if (activity.isFinishing || activity.isDestroyed) return
        callback.invoke(!textRef.element.isNullOrBlank())
    }
}
