/*
 * Drives the create screen end to end: a photo path is added to its view model, the create button
 * is pressed, and the test polls the Room table for the row that press produced. It then follows
 * that row's status as the backend server handles it: 1 and then 2 when the server succeeds, 3
 * when it is set to fail. Finally it opens "My videos" to read the first card's button text. The
 * failing mode is reset in a finally block so later tests see a working server.
 */
package brarovel.ai.alledor.activity;

import static brarovel.ai.alledor.activity.FlowWait.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.task.VideoTask;
import brarovel.ai.alledor.R;
import brarovel.ai.alledor.mivovia.activity.MivoViaCreateActivity;
import brarovel.ai.alledor.mivovia.activity.MyVideoActivity;
import brarovel.ai.alledor.mivovia.room.VideoTaskRepositoryHolder;
import mivovia.data.StoreMivoViaBean;
import standin.BackendServer;

/** Image → video on the backend stand-in: the task is created, stored in Room, followed, and listed in "My videos". */
@RunWith(RobolectricTestRunner.class)
public class VideoTaskTest {

    /** Creates a video from a photo on the create screen; the newest task row created after [since]. */
    private static VideoTask[] create(long since) throws Exception {
        FlowWait.taskDatabaseOpen();
        File photo = File.createTempFile("photo", ".png");
        ImageIO.write(new BufferedImage(200, 300, BufferedImage.TYPE_INT_RGB), "png", photo);
        StoreMivoViaBean item = new StoreMivoViaBean();
        item.id = "7";
        item.styleName = "Dance";
        item.prompt = "she dances";
        // The style bean goes in as a Serializable extra under KEY_ITEM, the same key the store
        // screen's cards use to open this screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MivoViaCreateActivity.class).putExtra(MivoViaCreateActivity.KEY_ITEM, item);
        MivoViaCreateActivity screen = Robolectric.buildActivity(MivoViaCreateActivity.class, intent).setup().get();
        // The path is added directly to the view model, and showImages() redraws the screen from
        // it before the create button is pressed.
        screen.getVm().getImagePaths().add(photo.getPath());
        screen.showImages();
        screen.getVb().btnCreate.performClick();
        // One-element holder so the polling lambda can hand the row it found back to the caller.
        VideoTask[] task = new VideoTask[1];
        runUntil(() -> (task[0] = newest(since)) != null);
        return task;
    }

    private static VideoTask newest(long since) {
        // Room reads off the main thread, as the app's own reads do.
        List<VideoTask> all;
        try {
            all = CompletableFuture.supplyAsync(() -> VideoTaskRepositoryHolder.getInstance().database.getDao().getAll()).get();
        } catch (Exception e) {
            // Wrapping the checked exception lets the runUntil conditions call this without
            // declaring it.
            throw new IllegalStateException(e);
        }
        // The first row getAll returns is taken as the newest. The result is null when the table
        // is empty or that row started before since. For example, with since = 5000, a row started
        // at 4990 by an earlier test gives null, while one started at 5010 is returned.
        return all.isEmpty() || all.get(0).startTime < since ? null : all.get(0);
    }

    /** The status button text of the first card in "My videos". */
    private static String listedButton() throws InterruptedException {
        MyVideoActivity list = Robolectric.buildActivity(MyVideoActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rvTaskList);
        runUntil(() -> rv.getChildCount() > 0);
        // Only the first card is read, so this relies on the newest task being listed first.
        return ((TextView) rv.getChildAt(0).findViewById(R.id.btnView)).getText().toString();
    }

    @Test
    public void aCreatedTaskIsStoredFollowedToItsVideoAndListed() throws Exception {
        BackendServer.start().setFailing(false);
        long since = System.currentTimeMillis();
        VideoTask[] task = create(since);
        runUntil(() -> newest(since).taskStatus == 1);
        // By the time status 1 is seen, the row must already carry a non-empty taskId.
        assertFalse(newest(since).taskId.isEmpty());
        runUntil(() -> newest(since).taskStatus == 2);
        VideoTask done = newest(since);
        assertEquals("Dance", done.styleName);
        assertEquals(99, done.progress);
        // The video URL must end in this task's id plus ".mp4", which ties the finished video to
        // this task.
        assertTrue(done.videoDownLoadUrl.endsWith(done.taskId + ".mp4"));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.General_P17), listedButton());
    }

    @Test
    public void aTaskTheServerFailsIsListedAsFailed() throws Exception {
        BackendServer server = BackendServer.start();
        server.setFailing(true);
        try {
            long since = System.currentTimeMillis();
            create(since);
            runUntil(() -> newest(since).taskStatus == 3);
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.video_task_btn_failed), listedButton());
        } finally {
            server.setFailing(false);
        }
    }
}
