/*
 * Completes a generation result for the expand screen. It first holds the loading dialog for its
 * minimum time. Then it either opens ResultActivity with the result and canvas data, or shows a
 * dialog to retry or cancel. The caller builds it from the activity and the finished request's
 * values and calls run from a coroutine, because the wait suspends. Both paths clear the
 * activity's imageLoaded flag.
 */
package brarovel.ai.alledor.activity

import android.content.Intent
import core.ActionGate
import app.model.AppConfig
import app.model.SessionState as SaveImageStatus
import kotlinx.coroutines.delay
import network.ApiResult
import network.ResultData
import strings.StringDecoder
import brarovel.ai.alledor.utils.AppUtils

class SaveResultCoroutine(
    private val activity: ExpandImageActivity,
    private val showResult: Boolean,
    private val canvasInfo: String,
    private val result: ApiResult<ResultData>,
    private val imageUrl: String,
    private val prompt: String
) {
    suspend fun run() {
        // The wait is what remains of AppConfig.dialogDelayMs since lastDialogTime, clamped to
        // 0..dialogDelayMs, and only while the loading dialog is still showing.
        if (activity.vm.isLoadingShowing() && !activity.vm.isElapsedOver(3)) {
            val waitMs: Long = (activity.vm.lastDialogTime - System.currentTimeMillis() + AppConfig.dialogDelayMs)
                .coerceAtLeast(0L).coerceAtMost(AppConfig.dialogDelayMs)
            delay(waitMs)
        }
        activity.imageLoaded = false
        if (showResult) {
            val canvasInfoArray = canvasInfo.split(StringDecoder.decode("", ""))
            // The ratio is the first canvasInfo field divided by the second; fields 120 and 80
            // give 1.5. Fewer than two fields, or fields that are not numbers, throw.
            val ratio: Float = canvasInfoArray[0].toFloat() / canvasInfoArray[1].toFloat()
            // The expand label is passed only in proportional mode, and ratio mode sends an empty
            // string.
            val expandContentWithScale = if (activity.vb.expandImageView.proportionalMode) activity.expandPrompt else ""
            val navigate = Intent(activity, ResultActivity::class.java).apply {
                putExtra("imageBean", result)
                putExtra("originImageUrl", imageUrl)
                putExtra("generateType", 17)
                putExtra("i_ratio", ratio)
                putExtra("EXPAND_CONTENT", expandContentWithScale)
                putExtra("NO_EDIT_PROMPT", activity.intent.getBooleanExtra("NO_EDIT_PROMPT", false))
                putExtra("canvasInfo", canvasInfo)
            }
            // A missing SaveImageStatus extra is replaced by a default instance.
            val saveImageStatus = activity.intent.getParcelableExtra<SaveImageStatus?>("SaveImageStatus") ?: SaveImageStatus()
            navigate.putExtra("SaveImageStatus", saveImageStatus)
            // An apply counts only when a result is shown; this is the count the Try button checks
            // against the daily limit.
            val applyCount = ActionGate.getInt(ActionGate.PrefKeys.applyCount(), 0)
            ActionGate.putInt(ActionGate.PrefKeys.applyCount(), applyCount + 1)
            activity.startActivity(navigate)
            // 关闭符合条件的 Activity
            for (item in AppUtils.taggedListeners) {
                if (item.pageName == "SavedActivity"
                    || item.pageName == "ImageToImageActivity"
                    || item.pageName == "ResultActivity"
                    || item.pageName == "FaceSwapGenerateActivity"
                ) {
                    item.close()
                }
            }
            // This screen finishes last, after ResultActivity has been started.
            activity.finish()
        } else {
            // Without a result page, the ad dialog closes, a translation is requested, and
            // ResultCallback offers to retry the apply or cancel the task.
            activity.vm.dismissAdLoadingDialog()
            activity.vm.fetchTranslation(StringDecoder.decode("", ""), imageUrl, prompt, StringDecoder.decode("", ""))
            activity.vm.showDefaultDialog(activity, ResultCallback(activity, result))
        }
    }
}
