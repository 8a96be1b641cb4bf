package brarovel.ai.alledor.activity;

import static brarovel.ai.alledor.activity.FlowWait.runUntil;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.explore2.ExploreFragment2;
import app.explore2.JoinProTipFragment;
import app.model.AppDataStore;
import app.model.TemplateItem;
import brarovel.ai.alledor.R;

/**
 * The AI filters screen: a free user's template tap, on the uses the app picks (ContentUseClickListener), shows the
 * join-Pro tip over the screen (frameLayout). The page's key is a hidden string, empty here, so the page holds its
 * placeholders; the test gives it a template as the store lists them.
 */
@RunWith(RobolectricTestRunner.class)
public class AiFiltersProTipTest {
    @Test
    public void aFreeUsersTemplateTapShowsTheJoinProTip() throws Exception {
        AppDataStore.setValue(AppDataStore.StyleKeys.getProKey(), false);
        AppDataStore.setValue(AppDataStore.Keys.cacheUses.getValue(), 2);
        AiFiltersActivity screen = Robolectric.buildActivity(AiFiltersActivity.class).setup().get();
        runUntil(() -> page(screen) != null && page(screen).exploreAdapter != null);
        ExploreFragment2 page = page(screen);
        page.items.clear();
        page.items.add(new TemplateItem(3, "Oil", "", 0, "Filters", "Oil painting", "oil.png", "oil painting", "", "", 0, 0, 0, false));
        page.exploreAdapter.notifyDataSetChanged();
        RecyclerView cards = page.getBinding().rvExplore;
        runUntil(() -> cards.getChildCount() == 1);

        cards.getChildAt(0).findViewById(R.id.container).performClick();
        runUntil(() -> tip(screen) != null && tip(screen).getView() != null);
        assertEquals(R.id.frameLayout, ((View) tip(screen).requireView().getParent()).getId());
        assertEquals(3, (int) AppDataStore.getIntOr(AppDataStore.Keys.cacheUses.getValue(), 1));
    }

    private static ExploreFragment2 page(AiFiltersActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments())
            if (f instanceof ExploreFragment2) return (ExploreFragment2) f;
        return null;
    }

    private static Fragment tip(AiFiltersActivity screen) {
        return screen.getSupportFragmentManager().findFragmentByTag(JoinProTipFragment.class.getName());
    }
}
