/*
 * A DialogFragment that reports a network error and offers Retry and Cancel buttons. Retry calls
 * onRetry; Cancel, back or an outside touch calls onCancel. The listener is a field set by show,
 * and the dialog is tagged with its class name.
 */
package dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import brarovel.ai.alledor.R

/** "Request failed: retry?" dialog. Retry or cancel goes to the listener. */
class RetryDialog : DialogFragment() {
    interface Listener {
        fun onRetry()
        fun onCancel()
    }

    var listener: Listener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.network_error)
            .setPositiveButton(R.string.retry) { _, _ -> listener?.onRetry() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> listener?.onCancel() }
            .create()

    /**
     * Routes a dismissal without a button to the same onCancel as the Cancel button.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onCancel()
    }

    companion object {
        /** Shows the dialog under its class name (DialogHelper.isShowing finds it by that tag). */
        @JvmStatic
        fun show(activity: AppCompatActivity, listener: Listener) {
            // No dialog is shown if the activity is finishing, destroyed or has saved its state,
            // since the commit in show would then fail.
            if (activity.isFinishing || activity.isDestroyed || activity.supportFragmentManager.isStateSaved) return
            val dialog = RetryDialog()
            dialog.listener = listener
            dialog.show(activity.supportFragmentManager, RetryDialog::class.java.name)
        }
    }
}
