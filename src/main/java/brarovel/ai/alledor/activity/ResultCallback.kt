/*
 * Dialog listener for a finished result: confirming runs applyExpand again without the ad, and
 * declining calls cancelGenerateTask with the result's taskId.
 */
package brarovel.ai.alledor.activity

import dialog.NoticeDialogFragment
import network.ApiResult
import network.ResultData

class ResultCallback(
    private val activity: ExpandImageActivity,
    private val result: ApiResult<ResultData>
) : NoticeDialogFragment.DialogListener {
    override fun onPositive() {
        activity.applyExpand(isFirst = false)
    }

    override fun onNegative() {
        activity.vm.cancelGenerateTask(result.data.taskId)
    }
}
