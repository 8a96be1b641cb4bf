/*
 * Handles one FCM work request by either storing a refreshed token or deciding whether to show a
 * pushed notification. A token in the input ends the work early. Otherwise the extras JSON is
 * parsed and checked in turn against the app version range, MyApp.resumedCount, the language
 * topic, and the message type with a stored flag. Only then does it make sure the notification
 * channel exists and show the notification. Every path, including thrown exceptions, returns
 * Result.Success, so WorkManager never retries this work.
 */
package app.push.worker

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.work.ListenableWorker
import app.model.AppDataStore
import app.ui.misc.LocaleHelper
import app.util.Logger2
import brarovel.ai.alledor.MyApp
import brarovel.ai.alledor.service.FCMNotificationWorker
import brarovel.ai.alledor.utils.AppUtils

object DoWorkCoroutine {
    suspend fun doWorkCoroutine(worker: FCMNotificationWorker): Any {
        val extras2: String?
        try {
            val context: Context = worker.applicationContext
            val fcmToken = worker.inputData.getString("_fcm_token")
            if (fcmToken != null && fcmToken.length != 0) {
                val appDataStore = AppDataStore
                val productState = AppDataStore.StyleKeys.productState

                // The write is skipped when the stored value already equals the token, and a
                // missing value reads as the empty default, which always differs from a non-empty
                // token.
                val currentToken = appDataStore.getStringOr(productState, "")
                if (currentToken != fcmToken) {
                    appDataStore.setValue(productState, fcmToken)
                }
                return ListenableWorker.Result.Success()
            }
            extras2 = worker.inputData.getString("extras")
            if (extras2 == null || extras2.length == 0) {
                return ListenableWorker.Result.Success()
            }
            val pullBean = NotificationPullBean.Parser.fromJson(extras2)
            if (pullBean == null) {
                return ListenableWorker.Result.Success()
            }
            var versionCode = 0
            try {
                // If the lookup fails, versionCode stays 0, which is below the start bound, so the
                // work ends without a notification.
                versionCode = context.packageManager.getPackageInfo(context.packageName, 0).versionCode
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The lower bound is never below 111000: a bean with startVersion 100000 and
            // endVersion 120000 accepts only installed versions 111000 through 120000, with both
            // ends inclusive.
            val startVersion = Math.max(111000, pullBean.startVersion)
            val endVersion = pullBean.endVersion
            if (versionCode < startVersion || versionCode > endVersion) {
                return ListenableWorker.Result.Success()
            }
            // The notification is shown only while MyApp.resumedCount is zero.
            if (MyApp.resumedCount > 0) {
                return ListenableWorker.Result.Success()
            }
            val localeName = LocaleHelper.getLanguageCode(context)
            if (localeName != pullBean.topic) {
                return ListenableWorker.Result.Success()
            }
            // Types "2" and "3" are dropped when AppDataStore.checkFlagSet() returns true, and
            // other types ignore that flag.
            if ((pullBean.type == "3" || pullBean.type == "2") && AppDataStore.checkFlagSet()) {
                return ListenableWorker.Result.Success()
            }
            // Once AppUtils.isRetrying is set, later runs skip creating the channel and go
            // straight to showing the notification.
            if (!AppUtils.isRetrying) {
                val channelId = AppUtils.notificationChannelId
                val notificationChannel = NotificationChannel(channelId, "AI Sticker", NotificationManager.IMPORTANCE_HIGH)
                val notificationManager = context.getSystemService("notification") as NotificationManager
                notificationManager.createNotificationChannel(notificationChannel)
                AppUtils.isRetrying = true
            }
            AppUtils.showDownloadNotification(context, pullBean)
        } catch (ex: Exception) {
            // Failures are only logged, and control falls through to the same Success result as
            // the filtered paths.
            Logger2.error("FCMNotificationWorker", "doWork failed", ex)
        }
        return ListenableWorker.Result.Success()
    }
}
