/*
 * Waits 1.5 seconds, starts TaskManager loading, then runs delayedPostCoroutine on the IO
 * dispatcher.
 */
package brarovel.ai.alledor.activity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import manager.TaskManager

suspend fun loadDataCoroutine() {
    delay(timeMillis = 1500L)
    TaskManager.getInstance().startLoad()
    // The check runs about one second later on an IO thread, roughly 2.5 seconds after this
    // coroutine started.
    withContext(Dispatchers.IO) {
        delayedPostCoroutine()
    }
}
