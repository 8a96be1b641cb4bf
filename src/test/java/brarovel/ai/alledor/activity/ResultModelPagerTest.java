package brarovel.ai.alledor.activity;

import static brarovel.ai.alledor.activity.FlowWait.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.explore2.FaceModelFragment;
import app.model.Localizable;
import cloud.talbetia.task.MivoViaRepository;

/**
 * The result screen's face-model pager (vp_model): a page per face-model group of the store (ResultStyleFragmentFactory).
 * The store's groups are set as the store holds them once read. A page finds its group by a name that travels under a
 * hidden key, which this build shares with the page's selected model, so a page lists no models here.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultModelPagerTest {
    private static Localizable group(String label) {
        Localizable group = new Localizable();
        group.label = label;
        return group;
    }

    @After
    public void noGroups() {
        MivoViaRepository.getInstance().groups.clear();
    }

    @Test
    public void thePagerHasAPagePerGroup() throws Exception {
        MivoViaRepository.getInstance().groups.add(group("Anime"));
        MivoViaRepository.getInstance().groups.add(group("Real"));
        ResultActivity screen = Robolectric.buildActivity(ResultActivity.class).setup().get();
        assertEquals(2, screen.getPagerAdapter().getItemCount());
        // The pager's adapter tags its pages "f" + item id.
        runUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("f" + screen.getPagerAdapter().getItemId(0)) != null);
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("f" + screen.getPagerAdapter().getItemId(0)) instanceof FaceModelFragment);
    }
}
