package brarovel.ai.alledor.activity;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

import brarovel.ai.alledor.mivovia.room.VideoTaskRepositoryHolder;

/**
 * The flow tests' wait: the main looper runs (its timers included) while the app's work runs on other threads; and
 * the photo file they start from.
 */
final class FlowWait {
    private FlowWait() {
    }

    /** Runs the main looper until [done] or 20 s of real time. */
    static void runUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /** Waits for the app's start (MyApp → AppInitCoroutine) to open the video-task database. */
    static void taskDatabaseOpen() throws InterruptedException {
        runUntil(() -> VideoTaskRepositoryHolder.getInstance().database != null);
    }

    /** A photo as the picker hands it: a PNG file of [width] x [height] in one [color]; its path. */
    static String photoFile(int width, int height, int color) throws Exception {
        Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        photo.eraseColor(color);
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }
}
