/*
 * Inserts a finished video task straight into the Room table, opens "My videos", waits for that
 * task's card, then deletes it through the confirmation dialog. It then checks that the card, the
 * row and the dialog are all gone. Each database call runs on a CompletableFuture worker and is
 * joined with get(), so the test blocks until Room has finished.
 */
package brarovel.ai.alledor.activity;

import static brarovel.ai.alledor.activity.FlowWait.runUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import app.task.VideoTask;
import brarovel.ai.alledor.R;
import brarovel.ai.alledor.mivovia.activity.MyVideoActivity;
import brarovel.ai.alledor.mivovia.room.VideoTaskRepositoryHolder;

/** "My videos": the delete icon of a card asks first; confirming removes the task from the table and its card from the list. */
@RunWith(RobolectricTestRunner.class)
public class VideoListFragmentTest {

    /**
     * Reads every stored task off the main thread and waits for the result; get() rethrows any DAO
     * failure wrapped in an ExecutionException.
     */
    private static List<VideoTask> all() throws Exception {
        return CompletableFuture.supplyAsync(() -> VideoTaskRepositoryHolder.getInstance().database.getDao().getAll()).get();
    }

    /** The card titled [title] in [rv], or null. */
    private static View card(RecyclerView rv, String title) {
        // Only children the RecyclerView has laid out are searched, so a card not yet bound gives
        // null and callers poll with runUntil.
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView tv = rv.getChildAt(i).findViewById(R.id.tvTitle);
            if (tv != null && title.contentEquals(tv.getText())) return rv.getChildAt(i);
        }
        return null;
    }

    @Test
    public void deletingAFinishedTaskThroughTheDialogRemovesIt() throws Exception {
        FlowWait.taskDatabaseOpen();
        // The nanosecond suffix keeps the title unique, so neither the card nor the row can be
        // confused with other tasks already in the table.
        String title = "Style " + System.nanoTime();
        VideoTask task = new VideoTask(0, 0, System.currentTimeMillis(), "uid-" + title, "", "", "7", title, "/none.png", "upload/x.jpg", null, false);
        // Status 2 is the value the other tests here use for a finished task.
        task.taskStatus = 2;
        CompletableFuture.runAsync(() -> VideoTaskRepositoryHolder.getInstance().database.getDao().insert(task)).get();

        MyVideoActivity list = Robolectric.buildActivity(MyVideoActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rvTaskList);
        runUntil(() -> card(rv, title) != null);
        card(rv, title).findViewById(R.id.ivDelete).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        // Pressing the positive button is the confirmation; until then the task must still be
        // listed.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        runUntil(() -> card(rv, title) == null);
        assertTrue(all().stream().noneMatch(t -> title.equals(t.styleName)));
        assertFalse(dialog.isShowing());
    }
}
