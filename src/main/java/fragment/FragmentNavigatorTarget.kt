package fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import brarovel.ai.alledor.R

/**
 * "Watch an ad to unlock" confirmation before a prompt result is shown. Confirm or cancel goes to the
 * callback. Shown under its class name, so FragmentLookup / FragmentNavigator find and close it.
 */
class FragmentNavigatorTarget : DialogFragment() {
    interface Callback {
        fun onConfirm()
        fun onCancel()
    }

    var callback: Callback? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.ad_watch_unlock)
            .setPositiveButton(android.R.string.ok) { _, _ -> callback?.onConfirm() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> callback?.onCancel() }
            .create()

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        callback?.onCancel()
    }

    companion object {
        @JvmStatic
        fun show(activity: AppCompatActivity, callback: Callback) {
            if (activity.isFinishing || activity.isDestroyed || activity.supportFragmentManager.isStateSaved) return
            val dialog = FragmentNavigatorTarget()
            dialog.callback = callback
            dialog.show(activity.supportFragmentManager, FragmentNavigatorTarget::class.java.name)
        }
    }
}
