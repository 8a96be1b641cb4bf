package brarovel.ai.alledor.activity

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.math.max
import kotlin.math.min
import app.model.AppConfig

/**
 * The swap result picture is loaded: free users keep the loading at least the minimum wait, then the
 * screen is marked to open the result page (its onResume does, when the screen comes back to the front).
 */
class ImageReadyTask(
    private val activity: ModelChooseActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val vm = activity.vm
        if (vm.isFreeLimited() && !vm.hasPrivilege(3)) {
            val remaining = vm.requestStartTime - System.currentTimeMillis()
            val minWait = AppConfig.minWaitMillis
            delay(min(max(remaining + minWait, 0L), minWait))
        }
        vm.stopProgress()
        activity.shouldOpenResult = true
    }
}
