package brarovel.ai.alledor.activity;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.explore2.NewToolsFragment;
import brarovel.ai.alledor.databinding.FragmentNewToolsBinding;

/** The AI tools screen, as the explore lists open it: it hosts the tools list (NewToolsFragment) and stays open. */
@RunWith(RobolectricTestRunner.class)
public class AiToolsScreenTest {

    @Test
    public void theScreenOpensWithItsToolsList() {
        AiToolsActivity screen = Robolectric.buildActivity(AiToolsActivity.class).setup().get();
        Fragment tools = screen.getSupportFragmentManager().findFragmentById(2131362174);
        assertTrue(tools instanceof NewToolsFragment);
        assertTrue(tools.isResumed() && !screen.isFinishing());
        NewToolsFragment list = (NewToolsFragment) tools;
        assertTrue(((FragmentNewToolsBinding) list.getBinding()).rvContent.getAdapter() == list.adapter);
    }
}
