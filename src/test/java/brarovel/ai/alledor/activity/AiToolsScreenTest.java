package brarovel.ai.alledor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.explore2.NewToolsFragment;
import cloud.talbetia.task.MivoViaRepository;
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

    /** The tools list's view made again (as on a return from the back stack) lists each tool once. */
    @Test
    public void theToolsListMadeAgainListsEachToolOnce() throws Exception {
        // The tools' file as a download leaves it: two tools.
        FlowWait.freshStore();
        File tools = MivoViaRepository.getInstance().getBannerFile().getValue();
        Files.write(tools.toPath(), "[{\"id\":1,\"type\":17},{\"id\":2,\"type\":36}]".getBytes(StandardCharsets.UTF_8));
        AiToolsActivity screen = Robolectric.buildActivity(AiToolsActivity.class).setup().get();
        NewToolsFragment list = (NewToolsFragment) screen.getSupportFragmentManager().findFragmentById(2131362174);
        FlowWait.runUntil(() -> list.tools.size() == 2);

        screen.getSupportFragmentManager().beginTransaction().detach(list).commitNow();
        screen.getSupportFragmentManager().beginTransaction().attach(list).commitNow();
        assertEquals(2, list.tools.size());
    }
}
