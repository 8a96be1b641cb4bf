package brarovel.ai.alledor.activity;

import static brarovel.ai.alledor.activity.FlowWait.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import brarovel.ai.alledor.R;
import brarovel.ai.alledor.mivovia.activity.MivoViaActivity;
import brarovel.ai.alledor.mivovia.activity.MivoViaCreateActivity;
import mivovia.data.StoreMivoViaBean;

/** The video store: the style sets of the store file (as the cloud store downloads it) are its rows; a card opens the create screen. */
@RunWith(RobolectricTestRunner.class)
public class VideoStoreTest {

    /** The row titled [title] in [rv], or null. */
    private static View row(RecyclerView rv, String title) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView tv = rv.getChildAt(i).findViewById(R.id.tvListTitle);
            if (tv != null && title.contentEquals(tv.getText())) return rv.getChildAt(i);
        }
        return null;
    }

    @Test
    public void theStoreFilesSetsAreRowsAndACardOpensTheCreateScreen() throws Exception {
        FlowWait.writeVideoStore();

        MivoViaActivity screen = Robolectric.buildActivity(MivoViaActivity.class).setup().get();
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        runUntil(() -> row(rows, "Dance") != null && row(rows, "Fun") != null);
        RecyclerView cards = row(rows, "Dance").findViewById(R.id.rvVideo);
        runUntil(() -> cards.getChildCount() == 2);
        assertEquals(2, cards.getChildCount());

        cards.getChildAt(0).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MivoViaCreateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Spin", ((StoreMivoViaBean) next.getSerializableExtra(MivoViaCreateActivity.KEY_ITEM)).title);
    }
}
