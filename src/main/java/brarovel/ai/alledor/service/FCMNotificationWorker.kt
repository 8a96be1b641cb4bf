/*
 * A WorkManager job that switches to the default dispatcher and runs DoWorkCoroutine there: a token
 * message stores the token, a message with extras posts the notification; it always reports success.
 */
package brarovel.ai.alledor.service

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.push.worker.DoWorkCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FCMNotificationWorker(ctx: Context, params: WorkerParameters) : CoroutineWorker(ctx, params) {
    override suspend fun doWork(): Result {

        return withContext(Dispatchers.Default) {
            DoWorkCoroutine.doWorkCoroutine(this@FCMNotificationWorker) as Result
        }
    }
}
