/*
 * Turns an incoming push message into one-time work for the notification worker and retries the
 * enqueue if it fails. The message data, plus the notification title and body, are copied into a
 * string map and wrapped as work input. enqueueWork builds the request, submits it and attaches a
 * retry listener. Failures, whether thrown at once or reported through the future, schedule a
 * retry task on the shared executor, and that task calls enqueueWork again with the count raised.
 */
package app.push.worker;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.work.Data;

import com.google.firebase.messaging.RemoteMessage;

import com.google.common.util.concurrent.ListenableFuture;

import kotlin.jvm.internal.Intrinsics;

import androidx.work.WorkManager;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import brarovel.ai.alledor.service.FCMMessageService;
import brarovel.ai.alledor.service.FCMNotificationWorker;

public final class FcmWorkScheduler {

   /**
    * Delay before each retry, indexed by the retry count. Counts 0 to 2 each get a delay and count
    * 3 is dropped, so a message gets at most four enqueue attempts.
    */
   public static final long[] RETRY_DELAYS_MS = new long[]{500, 1500, 3000};

   /**
    * Single thread shared by the future listeners and the delayed retry tasks, so they run one at
    * a time.
    */
   public static final ScheduledExecutorService EXECUTOR = Executors.newSingleThreadScheduledExecutor();

   public static void onMessageReceived(FCMMessageService context, RemoteMessage remoteMessage) {
      Context applicationContext = context.getApplicationContext();
      Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");

      HashMap<String, String> dataMap = new HashMap<String, String>();

      Map<String, String> data = remoteMessage.getData();

      for (Object item : data.entrySet()) {
         Map.Entry entry = (Map.Entry) item;
         dataMap.put((String) entry.getKey(), (String) entry.getValue());
      }

      RemoteMessage.Notification notification = remoteMessage.getNotification();

      // Messages without a notification part carry only their data keys.
      if (notification != null) {
         String title = notification.getTitle();
         if (title == null) {
            title = "";
         }

         String body = notification.getBody();
         if (body == null) {
            body = "";
         }

         // These keys overwrite any data entry with the same name. A missing title or body is
         // stored as an empty string.
         dataMap.put("_noti_title", title);
         dataMap.put("_noti_body", body);
      }

      Data inputData = new Data(dataMap);
      // Serializes the input once before enqueueing. WorkManager's Data throws an
      // IllegalStateException here when the input is over its size limit, so an oversized message
      // fails before any request is made.
      Data.toByteArrayInternal(inputData);

      FcmWorkScheduler.enqueueWork(applicationContext, inputData, 0);
   }

   public static void enqueueWork(Context context, Data inputData, int retryCount) {
      ScheduledExecutorService scheduler = EXECUTOR;

      WorkRequest.Builder builder = new OneTimeWorkRequest.Builder(FCMNotificationWorker.class);
      builder.setInputData(inputData);
      OneTimeWorkRequest workRequest = (OneTimeWorkRequest) builder.build();

      try {
         // Failures reported through this future are handled by the listener; exceptions thrown
         // while calling enqueue go to the catch below.
         ListenableFuture future = WorkManager.getInstance(context).enqueue(workRequest).getResult();
         future.addListener(new FcmRetryRunnable(future, context, inputData, retryCount), scheduler);
         return;
      } catch (Exception e) {
         // Uses the same delay rule as the listener, so both failure paths share one retry budget.
         if (retryCount < RETRY_DELAYS_MS.length) {
            scheduler.schedule(new FcmRetryTask(context, inputData, retryCount), RETRY_DELAYS_MS[retryCount], TimeUnit.MILLISECONDS);
         } else {
            Log.e("FCM", "drop msg after " + RETRY_DELAYS_MS.length + " retries", e);
            return;
         }
      }
   }
}
