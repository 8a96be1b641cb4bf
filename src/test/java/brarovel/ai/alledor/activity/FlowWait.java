package brarovel.ai.alledor.activity;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.lang.reflect.Field;
import java.security.Permission;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

import brarovel.ai.alledor.mivovia.room.VideoTaskRepositoryHolder;
import cloud.talbetia.task.CloudStoreManager;
import cloud.talbetia.task.MivoViaRepository;

/**
 * The flow tests' wait: the main looper runs (its timers included) while the app's work runs on other threads; and
 * the photo file they start from; the video store's file as a download leaves it; the signature check's exit.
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

    /**
     * Gives this test a store of its own. The app's store is one instance for the process; Robolectric clears the main
     * looper when a test ends, so a post of one of its LiveData still pending then is dropped, and that LiveData
     * posts nothing again for the tests after it.
     */
    static void freshStore() throws Exception {
        Field instance = CloudStoreManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Writes the video store's file as a download leaves it (the sets Dance: Spin, Hug and Fun: Jump), to a fresh store. */
    static void writeVideoStore() throws Exception {
        freshStore();
        File store = MivoViaRepository.getInstance().getMivoViaFile().getValue();
        Files.write(store.toPath(), ("[{\"title\":\"Dance\",\"selectedIndex\":0,\"styles\":["
                + "{\"id\":\"1\",\"styleName\":\"\",\"title\":\"Spin\",\"prompt\":\"a spin\",\"needImageCount\":1},"
                + "{\"id\":\"2\",\"styleName\":\"\",\"title\":\"Hug\",\"prompt\":\"a hug\",\"needImageCount\":2}]},"
                + "{\"title\":\"Fun\",\"selectedIndex\":1,\"styles\":["
                + "{\"id\":\"3\",\"styleName\":\"\",\"title\":\"Jump\",\"prompt\":\"a jump\",\"needImageCount\":1}]}]")
                .getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Runs [action] with System.exit turned into an exception for this run only, so the test goes on after a
     * signature check ends the process; the exit it made ("exit N"), or null when it made none.
     */
    @SuppressWarnings("removal")
    static String exitOf(Runnable action) {
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            action.run();
            return null;
        } catch (SecurityException e) {
            return e.getMessage();
        } finally {
            System.setSecurityManager(before);
        }
    }
}
