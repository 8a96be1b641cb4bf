package manager

import android.content.DialogInterface
import android.content.Intent
import brarovel.ai.alledor.activity.ModelChooseActivity

/**
 * Opens the gallery picker for the face-swap screen's head photo once the pick dialog is shown;
 * [requestKind] tells which picture the result is for (2 = a new head).
 */
class PickCallback(private val activity: ModelChooseActivity, private val requestKind: Int) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        dialog?.dismiss()
        val intent = Intent(Intent.ACTION_PICK).setType("image/*")
        activity.pickImageLauncher?.launch(intent)
    }
}
