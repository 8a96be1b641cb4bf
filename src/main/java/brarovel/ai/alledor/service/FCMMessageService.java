/*
 * Firebase messaging entry point that hands incoming messages and refreshed tokens to
 * FcmWorkScheduler. Every failure is caught and logged under the FCM tag, so neither callback lets
 * an exception escape the service.
 */
package brarovel.ai.alledor.service;

import app.push.worker.FcmWorkScheduler;

import android.content.Context;
import android.util.Log;

import androidx.work.Data;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;

public final class FCMMessageService extends FirebaseMessagingService {
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            FcmWorkScheduler.onMessageReceived(this, remoteMessage);
        } catch (Exception e) {
            Log.e("FCM", "schedule failed", e);
        }
    }

    @Override
    public final void onNewToken(String token) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("_fcm_token", token);
            Data data = new Data(map);
            // Serializing the Data inside the try means a Data that cannot be serialized is logged
            // rather than enqueued; the resulting bytes are not kept.
            Data.toByteArrayInternal(data);
            Context applicationContext = getApplicationContext();
            FcmWorkScheduler.enqueueWork(applicationContext, data, 0);
        } catch (Exception e) {
            Log.e("FCM", "token schedule failed", e);
        }
    }
}
