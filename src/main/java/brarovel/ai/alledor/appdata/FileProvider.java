/*
 * Subclasses the AndroidX FileProvider, adding non-null checks on the attachInfo arguments and a
 * helper that returns a content URI for a file under a given authority.
 */
package brarovel.ai.alledor.appdata;

import android.content.Context;
import android.content.pm.ProviderInfo;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class FileProvider extends androidx.core.content.FileProvider {
    public static final int DEFAULT_FLAG = 0;

    public static final class UriHelper {
        public static Uri getUriForFile(AppCompatActivity activity, String str, File file) {
            // Only the authority is checked here; activity and file are passed through unchecked.
            Intrinsics.checkNotNullParameter(str, "authority");
            Uri uriB = androidx.core.content.FileProvider.getUriForFile(activity, str, file);
            // Fails with a Kotlin null-check exception rather than returning a null URI.
            Intrinsics.checkNotNull(uriB);
            return uriB;
        }
    }

    @Override
    public final void attachInfo(Context context, ProviderInfo providerInfo) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(providerInfo, "info");
        super.attachInfo(context, providerInfo);
    }
}
