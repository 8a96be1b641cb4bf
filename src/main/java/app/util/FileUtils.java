package app.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** File helpers. */
public final class FileUtils {
    private FileUtils() {
    }

    /** Whether a file exists at {@code path} (false for null or empty paths). */
    public static boolean exists(String path) {
        return path != null && path.length() != 0 && new File(path).exists();
    }

    /** Whether {@code path} names a folder or file on this device (not null or empty, and it exists). */
    public static boolean isValidPath(String path) {
        return exists(path);
    }

    /** Copies the bytes of {@code from} over {@code to}. */
    public static void copyFile(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }
}
