package checker;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Whether something on the device can open the given uri (e.g. the app's store page). */
public final class PackageChecker {
    private PackageChecker() {
    }

    public static boolean check(Context context, String uri) {
        try {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).resolveActivity(context.getPackageManager()) != null;
        } catch (Exception e) {
            return false;
        }
    }
}
