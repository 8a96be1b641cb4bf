/*
 * Generates "a red fox" through submitGenerate, LoadingActivity and a result screen backed by
 * BackendServer, then regenerates as "a blue fox" from the re-edit dialog. It checks that the
 * loading indicator is up right after the click and stays until the new images are in resultData
 * and marked in cachedUrls.
 */
package brarovel.ai.alledor.activity;

import static brarovel.ai.alledor.activity.FlowWait.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.misc.ScreenUtils;
import brarovel.ai.alledor.R;
import brarovel.ai.alledor.vm.MainTextViewModel;
import standin.BackendServer;

/** The result screen's regenerate keeps its loading up until the new images are loaded (ResultRefreshCoroutine). */
@RunWith(RobolectricTestRunner.class)
public class ResultRegenerateLoadTest {
    @Test
    public void theLoadingGoesOnlyOnceTheNewImagesAreLoaded() throws Exception {
        BackendServer.start();
        ResultActivity main = Robolectric.buildActivity(ResultActivity.class).setup().get();
        MainTextViewModel.submitGenerate(main, "a red fox", "1:1", "", "", 1f, false, true, "a red fox");
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        runUntil(() -> shadowOf(loading).peekNextStartedActivity() != null);
        Intent result = shadowOf(loading).getNextStartedActivity();
        ResultActivity screen = Robolectric.buildActivity(ResultActivity.class, result).setup().get();
        runUntil(() -> screen.getVb().rivPreview.getDrawable() != null);
        // The first URL before regenerating, compared afterwards to show the images were replaced.
        String first = screen.resultData.getImageUrls().get(0);

        screen.getVb().tvGenerate.performClick();
        // tvGenerate's click builds the re-edit dialog held by the view model.
        Dialog dialog = screen.getVm().getReeditDialog();
        ((EditText) dialog.findViewById(R.id.et_reedit)).setText("a blue fox");
        dialog.findViewById(R.id.iv_generate).performClick();
        // Checked straight after the click, before any background work has run.
        assertTrue(screen.getVm().isLoadingShowing());
        runUntil(() -> !screen.getVm().isLoadingShowing());

        String second = screen.resultData.getImageUrls().get(0);
        assertTrue(second, !first.equals(second));
        // The new URL, run through ScreenUtils.toImageUrl, must be marked TRUE in cachedUrls,
        // showing the image finished loading before the indicator went.
        assertEquals(Boolean.TRUE, screen.getVm().cachedUrls.get(ScreenUtils.toImageUrl(second)));
    }
}
