package brarovel.ai.alledor.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * After a pack's purchase flow is launched (MivoViaAddClickListener): the screen waits for the billing sheet
 * (the view model's prepare), then stops waiting.
 */
class MivoViaAddItemClickCoroutine(private val activity: MivoViaAddActivity, completion: kotlin.coroutines.Continuation<*>?) :
    suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000L)
        activity.vm.hideLoading()
    }
}
