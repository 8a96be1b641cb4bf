/*
 * Dialog listener that leaves the expand page through exitPage, whichever button is pressed.
 */
package brarovel.ai.alledor.activity

import dialog.NoticeDialogFragment

class ExitCallback(
    private val activity: ExpandImageActivity
) : NoticeDialogFragment.DialogListener {
    override fun onPositive() {
        activity.exitPage()
    }

    override fun onNegative() {
        activity.exitPage()
    }
}
