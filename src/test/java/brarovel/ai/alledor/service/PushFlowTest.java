package brarovel.ai.alledor.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.utils.SynchronousExecutor;

import com.bumptech.glide.Glide;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import app.model.AppDataStore;
import app.ui.misc.LocaleHelper;
import brarovel.ai.alledor.MyApp;
import brarovel.ai.alledor.activity.SplashActivity;

/**
 * A push message handed to FCMMessageService (as the system does) goes through FcmWorkScheduler to
 * FCMNotificationWorker, which posts the app's notification; a message without data posts nothing; a new
 * token is stored.
 */
@RunWith(RobolectricTestRunner.class)
public class PushFlowTest {

    @Test
    public void messageBecomesNotificationThatOpensTheAppAndTokenIsStored() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The app is in the background: screens that earlier tests of this JVM left resumed count in the
        // static MyApp.resumedCount, and Glide keeps the first test application's singleton.
        MyApp.resumedCount = 0;
        Glide.tearDown();
        WorkManager.initialize(app, new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        FCMMessageService service = Robolectric.buildService(FCMMessageService.class).create().get();

        // No data and no notification: the worker finds no extras and posts nothing.
        service.onMessageReceived(new RemoteMessage(new Bundle()));
        waitFor(() -> notifications.size() > 0, 3000);
        assertEquals(0, notifications.size());

        File image = new File(app.getCacheDir(), "push.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        JSONObject extras = new JSONObject()
                .put("pushTitle", "New styles").put("pushContent", "Try them today")
                .put("pushImage", image.getAbsolutePath()).put("type", "1").put("styleId", "42")
                .put("discount", "").put("topic", LocaleHelper.getLanguageCode(app));
        Bundle bundle = new Bundle();
        bundle.putString("extras", extras.toString());
        bundle.putString("gcm.notification.title", "New styles");
        bundle.putString("gcm.notification.body", "Try them today");
        service.onMessageReceived(new RemoteMessage(bundle));
        waitFor(() -> notifications.size() > 0, 15000);

        assertEquals(1, notifications.size());
        Notification posted = notifications.getAllNotifications().get(0);
        assertEquals("New styles", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Try them today", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNotNull(posted.getLargeIcon());
        Intent opens = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("42", opens.getStringExtra("styleId"));
        assertTrue(shadowOf(posted.contentIntent).isActivityIntent());

        // A new token goes the same way and ends in the app's stored FCM token.
        service.onNewToken("token-1");
        waitFor(() -> "token-1".equals(AppDataStore.getStringOr(AppDataStore.StyleKeys.tokenKey.getValue(), "")), 15000);
        assertEquals("token-1", AppDataStore.getStringOr(AppDataStore.StyleKeys.tokenKey.getValue(), ""));
    }

    /** Runs the main looper (Glide and WorkManager report there) until {@code done} holds. */
    private static void waitFor(BooleanSupplier done, long timeoutMs) throws InterruptedException {
        long wallEnd = System.currentTimeMillis() + timeoutMs;
        while (!done.getAsBoolean() && System.currentTimeMillis() < wallEnd) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }
}
