/*
 * Holds back an error report until the throttle interval since the last request has passed, then
 * ends the wait and shows the error text.
 */
package app.ai.upload

import app.model.AppConfig
import kotlinx.coroutines.delay
import brarovel.ai.alledor.R
import brarovel.ai.alledor.mivovia.activity.MivoViaCreateActivity

suspend fun MivoViaCreateActivity.uploadErrorCoroutine1() {
  // Wait out the rest of the interval since the last request
  if (vm.isThrottled() && !vm.isExempt(5)) {
    val timeout = AppConfig.timeoutLongMs + vm.lastRequestTime - System.currentTimeMillis()
    // The wait is clamped to 0..timeoutLongMs; with timeoutLongMs at 5000 and the last request
    // 2000 ms ago, it waits 3000 ms.
    delay(minOf(maxOf(timeout, 0L), AppConfig.timeoutLongMs))
  }
  vm.endWait()
  vm.runWithErrorMessage(
    this,
    ::onErrorLabelList,
    ::onResultLabel_Text,
    false,
    getString(R.string.str_error_des)
  )
}
