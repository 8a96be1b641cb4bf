package app.ai.upload

import app.model.AppConfig
import kotlinx.coroutines.delay
import brarovel.ai.alledor.mivovia.activity.MivoViaCreateActivity

suspend fun MivoViaCreateActivity.uploadWaitCoroutine1() {
  // Wait out the rest of the interval since the last request
  if (vm.isThrottled() && !vm.isExempt(5)) {
    val timeout = AppConfig.timeoutLongMs + vm.lastRequestTime - System.currentTimeMillis()
    // Clamped to 0..timeoutLongMs, so a lastRequestTime ahead of now never waits longer.
    delay(minOf(maxOf(timeout, 0L), AppConfig.timeoutLongMs))
  }
  vm.endWait()
  vm.runRequest(this, vm::apiUpload, vm::apiInput, null)
}
