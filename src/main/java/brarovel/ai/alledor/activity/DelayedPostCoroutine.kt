/*
 * Waits one second, then asks the shared TaskManager to run a check with ManagerCallback(2).
 */
package brarovel.ai.alledor.activity

import callback.ManagerCallback
import kotlinx.coroutines.delay
import manager.TaskManager

suspend fun delayedPostCoroutine() {
    delay(timeMillis = 1000L)
    TaskManager.getInstance().runCheck(ManagerCallback(2))
}
