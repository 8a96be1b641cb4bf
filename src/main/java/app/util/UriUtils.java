package app.util;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

public final class UriUtils {

    /**
     * 转换为Uri，自动识别路径和Uri
     *
     * @param path 路径
     * @return Uri
     */
    public static Uri toUri(String path) {
        return path.startsWith("android.resource") || isContentUri(path) || isFileUri(path) ? Uri.parse(path) : Uri.fromFile(new File(path));
    }

    /**
     * 是否为以content://开头的uri
     *
     * @param path uri
     * @return 是否为以content://开头的uri
     */
    public static boolean isContentUri(String path) {
        // A null path gives false.
        return !(path == null || !path.startsWith("content://"));
    }

    /**
     * 是否为以file://开头的uri
     *
     * @param path uri
     * @return 是否为以file://开头的uri
     */
    public static boolean isFileUri(String path) {
        return !(TextUtils.isEmpty(path) || isContentUri(path)) && path.startsWith("file://");
    }
}
