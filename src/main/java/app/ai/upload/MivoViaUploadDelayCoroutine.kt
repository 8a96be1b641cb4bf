package app.ai.upload

import app.model.AppConfig
import kotlinx.coroutines.delay
import brarovel.ai.alledor.mivovia.activity.MivoViaCreateActivity

suspend fun MivoViaCreateActivity.uploadDelayCoroutine1() {
  vm.beginWait()
  showWaiting()
  // Wait out the rest of the interval since the last request
  if (vm.isThrottled() && !vm.isExempt(5)) {
    val timeout = AppConfig.timeoutLongMs + vm.lastRequestTime - System.currentTimeMillis()
    delay(minOf(maxOf(timeout, 0L), AppConfig.timeoutLongMs))
  }
  // This 300 ms pause always runs, even when the throttle wait was skipped.
  delay(300)
  vm.endWait()
}
