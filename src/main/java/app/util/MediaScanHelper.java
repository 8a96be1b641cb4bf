/*
 * Asks the media scanner to index one file path and falls back to a scan-file broadcast when the
 * scan callback gets a null uri or an empty path, or when starting the scan throws. A null or
 * empty path is only reported to Crashlytics and logged as an Analytics "Error" event.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class MediaScanHelper {
    /**
     * 扫描媒体文件
     *
     * @param context  context
     * @param filePath filePath
     */

    public static void scanFile(final Context context,
            final String filePath) {
        try {
            // Returns before any scan or broadcast, so callers get no sign of failure beyond the
            // Firebase reports.
            if (TextUtils.isEmpty(filePath)) {
                FirebaseCrashlytics.getInstance().recordException(new IllegalArgumentException("mediaScannerScanFile:filePath=null"));
                Bundle bundle = new Bundle();
                bundle.putString("Content","mediaScannerScanFile:filePath=null");
                FirebaseAnalytics.getInstance(context).logEvent("Error", bundle);
                return;
            }
            // The callback runs later, after the scan finishes, and reuses the captured filePath
            // rather than the path it is handed.
            MediaScannerConnection.scanFile(context, new String[]{filePath}, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {
                    if (uri == null || TextUtils.isEmpty(path)) {
                        // use send broadcast
                        sendScanBroadcast(context, filePath);
                        Logger2.log("MediaLibraryUtils", "scannerFile failed: use send broadcast scan file");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.log("MediaLibraryUtils", "scannerFile occur exception: use send broadcast scan file");
            // Any exception thrown inside the try, including one from the Firebase calls, leads to
            // a broadcast here.
            sendScanBroadcast(context, filePath);
        }
    }

    /**
     * 发送扫描广播。
     *
     * @param context  content
     * @param filePath filePath
     */
    public static void sendScanBroadcast(final Context context, final String filePath) {
        try {
            Uri uri = Uri.parse("file://" + filePath);
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            context.sendBroadcast(intent);
        } catch (Exception e) {
            // Broadcast failures only print a stack trace and are not reported to Firebase.
            e.printStackTrace();
        }
    }
}
