/*
 * Reads an install referrer string from the first of three referrer content providers that
 * resolves on the device, querying it by the given app id. Every outcome is a string: the referrer
 * itself; a fixed marker when no provider resolves, the query gives no row, or the referrer column
 * is empty; or the exception message if a step throws. ReferrerInitTask stores whatever comes back
 * as the meta referrer.
 */
package app.referrer;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.List;

public final class InstallReferrerFetcher {
    public static final InstallReferrerFetcher INSTANCE = new InstallReferrerFetcher();

    // Queries the Facebook, Instagram and Facebook Lite referrer providers in that order;
    // when no referrer can be read a fixed marker string or the error message is returned.
    public static String getInstallReferrer(Context context, String fbAppId) {
        Cursor cursor = null;
        try {
            boolean hasKatana;
            // A resolve failure is treated like an absent provider, so the next authority is tried
            // instead of aborting.
            try {
                hasKatana = context.getPackageManager()
                        .resolveContentProvider("com.facebook.katana.provider.InstallReferrerProvider", 0) != null;
            } catch (Exception e) {
                hasKatana = false;
            }
            Uri uri;
            if (hasKatana) {
                uri = Uri.parse("content://com.facebook.katana.provider.InstallReferrerProvider/".concat(fbAppId));
            } else {
                boolean hasInstagram;
                try {
                    hasInstagram = context.getPackageManager()
                            .resolveContentProvider("com.instagram.contentprovider.InstallReferrerProvider", 0) != null;
                } catch (Exception e) {
                    hasInstagram = false;
                }
                if (hasInstagram) {
                    uri = Uri.parse("content://com.instagram.contentprovider.InstallReferrerProvider/".concat(fbAppId));
                } else {
                    boolean hasLite;
                    try {
                        hasLite = context.getPackageManager()
                                .resolveContentProvider("com.facebook.lite.provider.InstallReferrerProvider", 0) != null;
                    } catch (Exception e) {
                        hasLite = false;
                    }
                    if (!hasLite) {
                        return "FTFMIRCP";
                    }
                    uri = Uri.parse("content://com.facebook.lite.provider.InstallReferrerProvider/".concat(fbAppId));
                }
            }
            // The app id is appended as the last path segment of the content URI; of the three
            // projected columns only install_referrer is read.
            cursor = context.getContentResolver()
                    .query(uri, new String[]{"install_referrer", "is_ct", "actual_timestamp"}, null, null, null);
            // A null cursor or one with no rows yields the marker without reading any column.
            if (cursor == null || !cursor.moveToFirst()) {
                return "FTRMIRFFBAI";
            }
            String referrer = cursor.getString(cursor.getColumnIndex("install_referrer"));
            if (referrer == null || referrer.length() == 0) {
                return "IMIR";
            }
            return referrer;
        } catch (Exception e) {
            e.printStackTrace();
            // getMessage may be null; ReferrerInitTask turns a null result into an empty string.
            return e.getMessage();
        } finally {
            // Runs on every return path, including the marker returns that follow the query.
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
