/*
 * Stores a task row directly with a chosen status, start time and video URL, opens "My videos",
 * and polls the list until the card with that task's unique style name appears. One test checks a
 * running task's progress label, which follows from how long ago the task started. The other taps
 * a finished card's View button and waits for the result fragment to create a player whose current
 * media item is the stored URL.
 */
package brarovel.ai.alledor.activity;

import static brarovel.ai.alledor.activity.FlowWait.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.CompletableFuture;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.task.VideoTask;
import brarovel.ai.alledor.R;
import brarovel.ai.alledor.mivovia.activity.MyVideoActivity;
import brarovel.ai.alledor.mivovia.room.VideoTaskRepositoryHolder;
import mivovia.ui.MivoViaResultFragment;

/** "My videos": a running task's card shows its progress; "View" on a finished task plays its video. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayTest {

    /** Stores a task of [status] started [ago] ms back; its style name (unique) titles its card. */
    private static String store(int status, long ago, String videoUrl) throws Exception {
        FlowWait.taskDatabaseOpen();
        File photo = File.createTempFile("photo", ".png");
        // A real 200×300 PNG is written to a temp file, and its path goes into the task row.
        ImageIO.write(new BufferedImage(200, 300, BufferedImage.TYPE_INT_RGB), "png", photo);
        String name = "Style " + System.nanoTime();
        // Subtracting ago from the current time back-dates the task's start, which is what the
        // running card's progress is measured from.
        VideoTask task = new VideoTask(0, 0, System.currentTimeMillis() - ago, "uid", "", "", "7", name, photo.getPath(), "upload/x.jpg", null, false);
        task.taskStatus = status;
        task.videoDownLoadUrl = videoUrl;
        CompletableFuture.runAsync(() -> VideoTaskRepositoryHolder.getInstance().database.getDao().insert(task)).get();
        return name;
    }

    /** The card titled [title] in the open "My videos" list, once it shows. */
    private static View card(MyVideoActivity list, String title) throws InterruptedException {
        RecyclerView rv = list.findViewById(R.id.rvTaskList);
        // A one-element array carries the match out of the lambda, which can only capture
        // effectively final locals.
        View[] found = new View[1];
        runUntil(() -> {
            for (int i = 0; i < rv.getChildCount(); i++) {
                // Either title id is accepted, so the lookup matches whichever of tvTitle or
                // tv_title the card's layout uses; a later match overwrites an earlier one.
                TextView tv = rv.getChildAt(i).findViewById(R.id.tvTitle) != null ? rv.getChildAt(i).findViewById(R.id.tvTitle) : rv.getChildAt(i).findViewById(R.id.tv_title);
                if (tv != null && title.contentEquals(tv.getText())) found[0] = rv.getChildAt(i);
            }
            return found[0] != null;
        });
        assertNotNull(found[0]);
        return found[0];
    }

    @Test
    public void aRunningTasksCardShowsItsProgress() throws Exception {
        // 90 s into the 15-minute countdown: 10% of the bar, shown one lower.
        String title = store(1, 90_000L, "");
        MyVideoActivity list = Robolectric.buildActivity(MyVideoActivity.class).setup().get();
        View card = card(list, title);
        TextView progress = card.findViewById(R.id.tv_progress);
        assertNotNull(progress);
        // The expected text is formatted from the same string resource the screen uses, so only
        // the number 9 is being checked, not the wording.
        assertEquals(list.getString(R.string.task_card_loading_progress_value, 9), progress.getText().toString());
    }

    @Test
    public void aFinishedTasksViewButtonPlaysItsVideo() throws Exception {
        // Only the URI of the player's current item is compared, so nothing at this address has to
        // be fetched for the test to pass.
        String url = "http://127.0.0.1:1/videos/done.mp4";
        String title = store(2, 1000L, url);
        MyVideoActivity list = Robolectric.buildActivity(MyVideoActivity.class).setup().get();
        card(list, title).findViewById(R.id.btnView).performClick();
        MivoViaResultFragment[] result = new MivoViaResultFragment[1];
        // The assignment inside the condition keeps the latest MivoViaResultFragment found;
        // polling goes on until it exists and has created its player.
        runUntil(() -> (result[0] = (MivoViaResultFragment) list.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MivoViaResultFragment).findFirst().orElse(null)) != null && result[0].getPlayer() != null);
        assertNotNull(result[0]);
        // The fragment's player must be the very one attached to its bound playerView.
        assertEquals(result[0].getPlayer(), result[0].binding.playerView.getPlayer());
        assertEquals(url, result[0].getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
    }
}
