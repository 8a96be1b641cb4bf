package brarovel.ai.alledor.activity;

import static brarovel.ai.alledor.activity.FlowWait.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import brarovel.ai.alledor.mivovia.activity.MivoViaCreateActivity;

/**
 * Image → video, as far as the tree carries it: the create screen uploads the chosen photo to the storage stand-in
 * (where the backend stand-in reads uploads). The task's request to the backend and the following of its progress
 * are not in the code, and its storage is Room, which has no generated classes in this build.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoFlowTest {


    private static File[] uploads(File folder) {
        File[] files = folder.listFiles((dir, name) -> name.endsWith(".jpg"));
        return files == null ? new File[0] : files;
    }

    /** The stored JPEG, or null while it is still being written. */
    private static BufferedImage decode(File file) {
        try {
            return ImageIO.read(new ByteArrayInputStream(Files.readAllBytes(file.toPath())));
        } catch (Exception e) {
            return null;
        }
    }

    @Test
    public void aPhotoChosenAgainForTheSlotReplacesTheFirst() {
        MivoViaCreateActivity screen = Robolectric.buildActivity(MivoViaCreateActivity.class).setup().get();
        for (String path : new String[]{"/sdcard/a.png", "/sdcard/b.png"}) {
            screen.getVb().btnSingleImage.performClick();
            shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                    new Intent().setData(Uri.fromFile(new File(path))));
        }
        assertEquals(Collections.singletonList("/sdcard/b.png"), screen.getVm().getImagePaths());
    }

    @Test
    public void theCreateScreenUploadsTheChosenPhotoToStorage() throws Exception {
        File photo = File.createTempFile("photo", ".png");
        ImageIO.write(new BufferedImage(300, 500, BufferedImage.TYPE_INT_RGB), "png", photo);
        MivoViaCreateActivity screen = Robolectric.buildActivity(MivoViaCreateActivity.class).setup().get();
        screen.getVm().getImagePaths().add(photo.getPath());
        screen.showImages();
        assertTrue(screen.getVb().btnCreate.isEnabled());

        File folder = new File(System.getProperty("java.io.tmpdir"), "firebase-storage/" + screen.getPackageName() + "/brarovel_video/upload");
        int before = uploads(folder).length;
        screen.getVb().btnCreate.performClick();
        assertEquals(View.VISIBLE, screen.getVb().maskBg.getVisibility());
        runUntil(() -> uploads(folder).length > before && screen.getVm().getRequestCount() == 1);
        assertEquals(before + 1, uploads(folder).length);

        File newest = uploads(folder)[0];
        for (File f : uploads(folder)) if (f.lastModified() > newest.lastModified()) newest = f;
        File upload = newest;
        runUntil(() -> decode(upload) != null);
        BufferedImage stored = decode(upload);
        assertNotNull(stored);
        assertEquals(300, stored.getWidth());
        assertEquals(500, stored.getHeight());
    }
}
