/*
 * Reports free bytes at a path as StatFs block size times available blocks, returning 0 when
 * FileUtils rejects the path or StatFs throws IllegalArgumentException.
 */
package app.util;

import android.annotation.SuppressLint;
import android.os.StatFs;

public final class StorageUtils {
    public static long getAvailableBytes(String path) {
        if (!FileUtils.isValidPath(path)) {
            return 0;
        }

        long blockSize = 1;
        long availableBlocks = 1;
        try {
            StatFs statFs = new StatFs(path);
            blockSize = getBlockSize(statFs);

            try {
                // Tries the long accessor first and falls back to the int one on any Throwable.
                availableBlocks = statFs.getAvailableBlocksLong();
            } catch (Throwable t) {
                t.printStackTrace();

                // Fall back to the int-based call
                // noinspection deprecation
                availableBlocks = statFs.getAvailableBlocks();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return 0;
        }

        // Example: 4096-byte blocks times 1000 available blocks gives 4,096,000.
        return blockSize * availableBlocks;
    }

    @SuppressLint("NewApi")
    public static long getBlockSize(StatFs statFs) {
        long size;
        try {
            // Catches any Throwable from the long accessor and reads the int-based size instead.
            size= statFs.getBlockSizeLong();
        } catch (Throwable t) {
            t.printStackTrace();

            // Fall back to the int-based call
            @SuppressWarnings("deprecation")
            long blockSize = statFs.getBlockSize();
            size= blockSize;
        }
        return size;
    }
}
