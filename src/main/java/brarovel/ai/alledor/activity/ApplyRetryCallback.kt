/*
 * Dialog listener that runs applyExpand again with false on confirm, so no ad shows, and ignores
 * dismiss.
 */
package brarovel.ai.alledor.activity

import dialog.NoticeDialogFragment

class ApplyRetryCallback(
    private val activity: ExpandImageActivity
) : NoticeDialogFragment.DialogListener {
    override fun onPositive() {
        activity.applyExpand(false)
    }

    override fun onNegative() {
    }
}
