/*
 * Opens the video style set screen for index 1, after FlowWait.writeVideoStore has written the
 * store file. It then polls until the screen's RecyclerView shows one card and checks the set's
 * title in the top bar.
 */
package brarovel.ai.alledor.activity;

import static brarovel.ai.alledor.activity.FlowWait.runUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import brarovel.ai.alledor.R;
import brarovel.ai.alledor.mivovia.activity.NewMivoViaListActivity;

/** A video style set's own screen, opened before the store is read: it reads the store file and shows the set's cards. */
@RunWith(RobolectricTestRunner.class)
public class VideoGroupScreenTest {
    @Test
    public void theSetsScreenShowsItsCardsOnceTheStoreIsRead() throws Exception {
        // The store file is written before the screen is built, so the screen finds it when it
        // reads the store.
        FlowWait.writeVideoStore();

        Intent open = new Intent(RuntimeEnvironment.getApplication(), NewMivoViaListActivity.class)
                .putExtra(NewMivoViaListActivity.KEY_INDEX, 1);
        NewMivoViaListActivity screen = Robolectric.buildActivity(NewMivoViaListActivity.class, open).setup().get();
        RecyclerView cards = screen.findViewById(R.id.recyclerView);
        runUntil(() -> cards.getChildCount() == 1);
        assertEquals(1, cards.getChildCount());
        assertEquals("Fun", screen.getVb().layoutTopBar.tvTitle.getText().toString());
    }
}
