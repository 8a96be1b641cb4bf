package brarovel.ai.alledor.activity;

import static brarovel.ai.alledor.activity.FlowWait.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.explore2.ExploreFragment;
import app.video.loading.VideoListViewHolder;
import app.navigation.FragmentNavigator;
import brarovel.ai.alledor.R;
import brarovel.ai.alledor.mivovia.activity.MivoViaActivity;
import brarovel.ai.alledor.mivovia.activity.MivoViaCreateActivity;
import mivovia.data.MivoViaStyleSet;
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

    /** The store screen opened on the store file of FlowWait.writeVideoStore, once its two rows show. */
    private static MivoViaActivity storeShowingItsRows() throws Exception {
        FlowWait.writeVideoStore();
        MivoViaActivity screen = Robolectric.buildActivity(MivoViaActivity.class).setup().get();
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        runUntil(() -> row(rows, "Dance") != null && row(rows, "Fun") != null);
        return screen;
    }

    @Test
    public void theStoreFilesSetsAreRowsAndACardOpensTheCreateScreen() throws Exception {
        MivoViaActivity screen = storeShowingItsRows();
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        RecyclerView cards = row(rows, "Dance").findViewById(R.id.rvVideo);
        runUntil(() -> cards.getChildCount() == 2);
        assertEquals(2, cards.getChildCount());

        cards.getChildAt(0).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MivoViaCreateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Spin", ((StoreMivoViaBean) next.getSerializableExtra(MivoViaCreateActivity.KEY_ITEM)).title);
    }

    /** A store reading without a row the screen showed: that row's cards stop (their players are released). */
    @Test
    public void aRowGoneFromTheStoreStopsItsCards() throws Exception {
        MivoViaActivity screen = storeShowingItsRows();
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        List<MivoViaStyleSet> sets = new ArrayList<>(screen.getAdapter().items);
        StoreMivoViaBean spin = sets.get(0).styles.get(0);
        // The row's cards settle (as when its scroll stops): the fully shown ones play.
        RecyclerView cards = row(rows, "Dance").findViewById(R.id.rvVideo);
        ((VideoListViewHolder) rows.getChildViewHolder(row(rows, "Dance"))).scrollListener.onScrollStateChanged(cards, 0);
        assertTrue(spin.isPlayVideo);

        screen.getAdapter().submitList(new ArrayList<>(sets.subList(1, 2)));
        runUntil(() -> row(rows, "Dance") == null);
        assertFalse(spin.isPlayVideo);
    }

    /** The explore tab opened over the store screen on the store file of FlowWait.writeVideoStore. */
    private static ExploreFragment exploreTab() throws Exception {
        FlowWait.writeVideoStore();
        MivoViaActivity screen = Robolectric.buildActivity(MivoViaActivity.class).setup().get();
        ExploreFragment tab = (ExploreFragment) FragmentNavigator.addFragment(screen, ExploreFragment.class, null, android.R.id.content, false, false);
        shadowOf(Looper.getMainLooper()).idle();
        return tab;
    }

    /** The explore tab's view made again (as on a return from the back stack) lists its sections once. */
    @Test
    public void theExploreTabMadeAgainListsItsEntriesOnce() throws Exception {
        ExploreFragment tab = exploreTab();
        MivoViaActivity screen = (MivoViaActivity) tab.requireActivity();
        int entries = tab.items.size();

        screen.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
        assertFalse(screen.getOnBackPressedDispatcher().hasEnabledCallbacks());
        screen.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(entries, tab.items.size());
    }

    /** The explore tab's list opens with its header (the tool entries), then the New / Hot pager. */
    @Test
    public void theExploreTabShowsItsHeaderThenItsPager() throws Exception {
        RecyclerView list = exploreTab().requireView().findViewById(R.id.rvContent);
        assertNotNull(list.getChildAt(0).findViewById(R.id.tv_ai_tools));
        assertNotNull(list.getChildAt(1).findViewById(R.id.view_pager));
    }
}
