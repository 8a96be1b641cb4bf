package app.util;

import java.io.File;

/** File helpers. */
public final class FileUtils {
    private FileUtils() {
    }

    /** Whether a file exists at {@code path} (false for null or empty paths). */
    public static boolean exists(String path) {
        return path != null && path.length() != 0 && new File(path).exists();
    }
}
