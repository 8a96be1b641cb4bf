package app.ui.misc;

import android.content.Context;

import java.io.File;

// File locations of the app's own data.
public final class SaveFileUtils {
    // Path of the entry called name inside the app's private files folder.
    public static String getAppFilesPath(Context context, String name) {
        return new File(context.getFilesDir(), name).getAbsolutePath();
    }
}
