/*
 * A WorkManager job that switches to the default dispatcher and immediately reports success
 * without doing any other work.
 */
package brarovel.ai.alledor.service

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FCMNotificationWorker(ctx: Context, params: WorkerParameters) : CoroutineWorker(ctx, params) {
    override suspend fun doWork(): Result {

        return withContext(Dispatchers.Default) {
            Result.success()
        }
    }
}
