/*
 * Runs as the listener on the future returned when a work request is enqueued. If that future
 * failed, it schedules another enqueue after the delay for this attempt. Once every delay has been
 * used, it logs the failure and drops the message.
 */
package app.push.worker;

import android.content.Context;
import android.util.Log;

import androidx.work.Data;

import java.util.concurrent.TimeUnit;

import com.google.common.util.concurrent.ListenableFuture;

public final class FcmRetryRunnable implements Runnable {
   public final ListenableFuture future;
   public final Context context;
   public final Data inputData;
   public final int retryCount;

   public FcmRetryRunnable(ListenableFuture future, Context context, Data inputData, int retryCount) {
      this.future = future;
      this.context = context;
      this.inputData = inputData;
      this.retryCount = retryCount;
   }

   @Override
   public final void run() {
      ListenableFuture pending = future;
      try {
         // The listener runs only after the future completes, so get does not block here; it
         // rethrows the failure if the enqueue failed.
         pending.get();
      } catch (Exception e) {
         long[] retryDelays = FcmWorkScheduler.RETRY_DELAYS_MS;
         int attempt = retryCount;
         // With the three delays, attempt 0 waits 500 ms and attempt 2 waits 3000 ms. Attempt 3
         // equals the length, so the message is logged and dropped.
         if (attempt < retryDelays.length) {
            FcmWorkScheduler.EXECUTOR.schedule(new FcmRetryTask(context, inputData, attempt), retryDelays[attempt], TimeUnit.MILLISECONDS);
         } else {
            Log.e("FCM", "drop msg after " + retryDelays.length + " retries", e);
         }
      }
   }
}
