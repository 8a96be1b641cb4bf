/*
 * A DialogFragment that shows a message with OK and Cancel buttons. The message travels in the
 * arguments bundle, while the listener is a plain field that only show sets. OK calls onPositive;
 * Cancel, or dismissing the dialog with back or an outside touch, calls onNegative.
 */
package dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment

/** A notice with a confirm and a cancel button; the choice (or cancelling the dialog) goes to the listener. */
class NoticeDialogFragment : DialogFragment() {
    interface DialogListener {
        fun onPositive()
        fun onNegative()
    }

    var listener: DialogListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(requireArguments().getCharSequence(KEY_MESSAGE))
            .setPositiveButton(android.R.string.ok) { _, _ -> listener?.onPositive() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> listener?.onNegative() }
            .create()

    /**
     * Cancelling without pressing a button still counts as a negative answer.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onNegative()
    }

    companion object {
        private const val KEY_MESSAGE = "message"

        /** Shows [message] under the class name (DialogHelper.isShowing finds it by that tag). */
        @JvmStatic
        fun show(activity: AppCompatActivity, message: CharSequence, listener: DialogListener) {
            // Skipped when the activity is going away or has saved its state, because a fragment
            // commit at that point throws.
            if (activity.isFinishing || activity.isDestroyed || activity.supportFragmentManager.isStateSaved) return
            val dialog = NoticeDialogFragment()
            dialog.arguments = Bundle().apply { putCharSequence(KEY_MESSAGE, message) }
            dialog.listener = listener
            dialog.show(activity.supportFragmentManager, NoticeDialogFragment::class.java.name)
        }
    }
}
