package brarovel.ai.alledor.appdata;

import G.b_2;

import android.content.Context;
import android.content.pm.ProviderInfo;
import android.net.Uri;

import h.d_2;

import java.io.File;

import q8.j_2;

public final class FileProvider extends b_2 {
    public static final int DEFAULT_FLAG = 0;

    public static final class UriHelper {
        public static Uri getUriForFile(d_2 activity, String str, File file) {
            j_2.e(str, "authority");
            Uri uriB = b_2.c(activity, str).b(file);
            j_2.b(uriB);
            return uriB;
        }
    }

    @Override
    public final void attachInfo(Context context, ProviderInfo providerInfo) {
        j_2.e(context, "context");
        j_2.e(providerInfo, "info");
        super.attachInfo(context, providerInfo);
    }
}
