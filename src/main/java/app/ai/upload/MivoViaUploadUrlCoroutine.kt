package app.ai.upload

import app.model.AppConfig
import kotlinx.coroutines.delay
import brarovel.ai.alledor.mivovia.activity.MivoViaCreateActivity

suspend fun MivoViaCreateActivity.uploadUrlInputCoroutine1(url: String) {
  // Wait out the rest of the interval since the last request
  if (vm.isThrottled() && !vm.isExempt(5)) {
    // Remaining interval: with timeoutLongMs 10000 and the last request 4000 ms ago, this is 6000.
    val timeout = AppConfig.timeoutLongMs + vm.lastRequestTime - System.currentTimeMillis()
    delay(minOf(maxOf(timeout, 0L), AppConfig.timeoutLongMs))
  }
  vm.endWait()
  vm.runRequest(this, { _, _, _ -> vm.submitUrl(url) }, vm::apiInput)
}
