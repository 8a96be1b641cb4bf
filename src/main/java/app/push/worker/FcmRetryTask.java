/*
 * Runs after a retry delay and enqueues the same input again with the count one higher. A later
 * failure then uses the next delay or gives up.
 */
package app.push.worker;

import android.content.Context;

import androidx.work.Data;

public final class FcmRetryTask implements Runnable {
   public final Context context;
   public final Data inputData;
   public final int retryCount;

   public FcmRetryTask(Context context, Data inputData, int retryCount) {
      this.context = context;
      this.inputData = inputData;
      this.retryCount = retryCount;
   }

   @Override
   public final void run() {
      FcmWorkScheduler.enqueueWork(context, inputData, retryCount + 1);
   }
}
