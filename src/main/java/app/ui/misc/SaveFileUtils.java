package app.ui.misc;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

// File locations of the app's own data.
public final class SaveFileUtils {
    // Path of the entry called name inside the app's private files folder.
    public static String getAppFilesPath(Context context, String name) {
        return new File(context.getFilesDir(), name).getAbsolutePath();
    }

    // A new PNG entry in the gallery (Pictures/PhotoStudio, the folder of AppConfig.picturesDir); its content URI.
    public static Uri insertImageToGallery(Context context) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/PhotoStudio");
        return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    // A new file path in folder dir (created if missing), named by the current time: .mp4 for a video, else .png.
    public static String ensureDirPath(String dir, boolean isVideo) {
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return new File(folder, System.currentTimeMillis() + (isVideo ? ".mp4" : ".png")).getAbsolutePath();
    }
}
