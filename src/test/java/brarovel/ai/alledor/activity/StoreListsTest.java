/*
 * Checks that data written to the files MivoViaRepository reads shows up on three screens: the AI
 * tools list, the image-to-image style list, and the result screen's re-edit dialog. Before each
 * test, FlowWait.freshStore resets the store. Each test writes JSON to a file whose path comes
 * from the store's LiveData, makes the store load it where needed, opens the screen, and polls
 * until a RecyclerView shows the expected labels. The texts helper gathers every TextView string
 * under a view, so the checks don't depend on row layouts.
 */
package brarovel.ai.alledor.activity;

import static brarovel.ai.alledor.activity.FlowWait.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.model.AppConfig2;
import app.ui.misc.EventBus;
import brarovel.ai.alledor.R;
import brarovel.ai.alledor.databinding.FragmentMainImageBinding;
import cloud.talbetia.task.MivoViaRepository;

/**
 * The cloud store's lists on the screens that read them: the store files are written as a download leaves them
 * (the store's server isn't here), and the store loads them (refresh) into the lists the screens read.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreListsTest {
    /**
     * Holds two text styles and two image styles, with only Oil enabled. The tests expect
     * text-style labels only in the re-edit dialog and image-style labels only on the image
     * screen, whatever the enabled flag says.
     */
    private static final String STYLE_FILE = "{\"textStyles\":["
            + "{\"kind\":0,\"label\":\"Anime\",\"path\":\"\",\"url\":\"\",\"level\":1,\"enabled\":false,\"state\":0},"
            + "{\"kind\":0,\"label\":\"Oil\",\"path\":\"\",\"url\":\"\",\"level\":1,\"enabled\":true,\"state\":0}],"
            + "\"imageStyles\":["
            + "{\"kind\":0,\"label\":\"Sketch\",\"path\":\"\",\"url\":\"\",\"level\":1,\"enabled\":false,\"state\":0},"
            + "{\"kind\":0,\"label\":\"Pixel\",\"path\":\"\",\"url\":\"\",\"level\":1,\"enabled\":false,\"state\":0}]}";

    private static void write(File file, String content) throws Exception {
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
    }

    /** The texts of every TextView in [view]. */
    private static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        // The tree is walked depth first in child order. A view with no TextView under it gives an
        // empty list.
        if (view instanceof TextView) found.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return found;
    }

    /** The style file written and loaded by the store. */
    private static void loadStyles() throws Exception {
        MivoViaRepository store = MivoViaRepository.getInstance();
        write(store.getStyleFile().getValue(), STYLE_FILE);
        // refresh loads the file asynchronously. The wait requires both the store's style list and
        // styleLiveData to hold two entries before any screen reads them.
        store.refresh();
        runUntil(() -> store.getStyles().size() == 2 && ((List<?>) store.styleLiveData.getValue()).size() == 2);
    }

    @Before
    public void freshStore() throws Exception {
        // Each test starts from a reset store, so files and lists left by earlier tests don't leak
        // into its assertions.
        FlowWait.freshStore();
    }

    @Test
    public void theAiToolsScreenListsTheToolsAndATapOpensTheTool() throws Exception {
        // Writes two banner entries, of types 17 and 38, ranked 1 and 2. The test calls no refresh
        // before this screen opens.
        write(MivoViaRepository.getInstance().getBannerFile().getValue(), "["
                + "{\"id\":1,\"titleJson\":\"Text to image\",\"type\":17,\"rank\":1,\"enabled\":true},"
                + "{\"id\":2,\"titleJson\":\"Face swap\",\"type\":38,\"rank\":2,\"enabled\":true}]");

        AiToolsActivity screen = Robolectric.buildActivity(AiToolsActivity.class).setup().get();
        RecyclerView tools = screen.findViewById(R.id.rv_content);
        runUntil(() -> tools.getChildCount() == 2);
        assertTrue(texts(tools).contains("Text to image"));
        assertTrue(texts(tools).contains("Face swap"));

        // The first row, the entry ranked 1 with type 17, is expected to open the text-to-image
        // screen.
        tools.getChildAt(0).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(TextGenerateActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theImageScreenShowsTheImageStylesOfTheStyleFile() throws Exception {
        loadStyles();
        AppConfig2.styleId = 35; // the image → image tool
        // The event channels' names are hidden strings (empty here), so all are one: drop what earlier tests'
        // screens left observing it (the image screen posts to it when it opens).
        EventBus.Holder.INSTANCE.remove("");
        ImageToImageActivity screen = Robolectric.buildActivity(ImageToImageActivity.class).setup().get();
        // The style list belongs to the screen's image fragment and is reached through that
        // fragment's view binding, cast to its binding class.
        RecyclerView styles = ((FragmentMainImageBinding) screen.getImageFragment().getViewBinding()).rvStyle;
        runUntil(() -> texts(styles).contains("Pixel"));
        assertTrue(texts(styles).contains("Sketch"));
        // Sketch and Pixel come from imageStyles. Anime is a text style, so it must not appear
        // here.
        assertFalse(texts(styles).contains("Anime"));
    }

    @Test
    public void theReeditDialogListsTheTextStylesOfTheStyleFile() throws Exception {
        loadStyles();
        ResultActivity screen = Robolectric.buildActivity(ResultActivity.class).setup().get();
        // The generate button opens the re-edit dialog, whose style list is read from the dialog
        // by id.
        screen.getVb().tvGenerate.performClick();
        RecyclerView styles = screen.getVm().getReeditDialog().findViewById(R.id.rcv_reedit_style);
        runUntil(() -> texts(styles).contains("Oil"));
        assertTrue(texts(styles).contains("Anime"));
        // Sketch is an image style, so the dialog must not list it.
        assertFalse(texts(styles).contains("Sketch"));
    }
}
