package brarovel.ai.alledor.activity

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The swap result picture at [url] could not be loaded: loading stops and a retry is offered. */
class ImageFailedTask(
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val url: String,
    private val activity: ModelChooseActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.vm.stopProgress()
        activity.vm.hideLoading()
        activity.vm.showRetryDialog(activity, ModelChooseActivity.ImageRetryListener(activity, url))
    }
}
