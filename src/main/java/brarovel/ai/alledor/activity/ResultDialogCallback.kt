/*
 * Forwards the result dialog's confirm and cancel events to the matching ResultActivity methods.
 */
package brarovel.ai.alledor.activity

import dialogs.ResultDialog

class ResultDialogCallback(val activity: ResultActivity) :
    ResultDialog.Callback {

    override fun onConfirm() {
        activity.onDialogConfirm()
    }

    override fun onCancel() {
        activity.onDialogCancel()

    }
}
