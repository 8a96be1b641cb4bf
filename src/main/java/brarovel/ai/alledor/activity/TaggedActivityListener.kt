package brarovel.ai.alledor.activity

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import network.ApiResult
import network.ResultData

/**
 * Told whether the expanded image could be preloaded: runs SaveResultCoroutine on the screen's
 * scope, which opens the result screen (true) or offers to try again (false).
 */
class TaggedActivityListener(
    private val activity: ExpandImageActivity,
    private val canvasInfo: String,
    private val result: ApiResult<ResultData>,
    private val prompt: String,
    private val imageUrl: String
) : (Boolean) -> Unit {
    override fun invoke(showResult: Boolean) {
        activity.lifecycleScope.launch {
            SaveResultCoroutine(activity, showResult, canvasInfo, result, imageUrl, prompt).run()
        }
    }
}
