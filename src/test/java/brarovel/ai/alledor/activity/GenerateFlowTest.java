/*
 * Drives the generate paths end to end: a tab's generate call yields a LoadingActivity intent, and
 * the loading screen sends its request to a local BackendServer and opens ResultActivity. resultOf
 * then follows that second start and waits for the preview image. Each test starts the backend in
 * @Before and clears its failing mode in @After. The re-edit tests compare the first image url
 * with a later one to prove that a new image arrived.
 */
package brarovel.ai.alledor.activity;

import static brarovel.ai.alledor.activity.FlowWait.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import brarovel.ai.alledor.R;
import app.model.AppConfig2;
import brarovel.ai.alledor.vm.MainImageViewModel;
import brarovel.ai.alledor.vm.MainTextViewModel;
import dialog.RetryDialog;
import network.ApiResult;
import network.ResultData;
import standin.BackendServer;

/**
 * Text → image and image → image behind the tabs' checks: the tab's generate call, the loading screen (upload of the
 * cropped photo for image → image), the stand-in backend, the result screen.
 */
@RunWith(RobolectricTestRunner.class)
public class GenerateFlowTest {
    /**
     * Set for each test by startBackend; the failing-mode test toggles it, and serveAgain resets
     * it.
     */
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start();
    }

    @After
    public void serveAgain() {
        // Resets the failing mode even though the retry test clears it itself, so a failure before
        // that point cannot leave later tests facing a failing server.
        backend.setFailing(false);
    }

    /** The text tab's generate call once its checks pass, made with the result screen (behind the signature check). */
    private static Intent generate(String prompt) {
        // A ResultActivity serves only as the context for the call; the started intent is read
        // back from its shadow.
        ResultActivity main = Robolectric.buildActivity(ResultActivity.class).setup().get();
        MainTextViewModel.submitGenerate(main, prompt, "1:1", "", "", 1f, false, true, prompt);
        return shadowOf(main).getNextStartedActivity();
    }


    /** The loading screen for [intent], run until it opens the result screen; that screen, run until its preview shows. */
    private ResultActivity resultOf(ActivityController<LoadingActivity> controller) throws InterruptedException {
        LoadingActivity loading = controller.get();
        // peek leaves the intent in the queue while waiting, so the get on the next line still
        // finds it.
        runUntil(() -> shadowOf(loading).peekNextStartedActivity() != null);
        Intent result = shadowOf(loading).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        ApiResult<ResultData> reply = (ApiResult<ResultData>) result.getSerializableExtra("imageBean");
        String url = reply.data.getImageUrls().get(0);
        // The url prefix shows the image came from this test's backend and not from any other
        // host.
        assertTrue(url, url.startsWith(backend.baseUrl() + "images/"));
        // The result screen is built from the very intent the loading screen sent, so it reads the
        // same extras.
        ResultActivity screen = Robolectric.buildActivity(ResultActivity.class, result).setup().get();
        runUntil(() -> screen.getVb().rivPreview.getDrawable() != null);
        return screen;
    }

    @Test
    public void aLoadingScreenGivenOnlyAPromptTellsTheResultScreenTextToImageAndThatPrompt() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoadingActivity.class)
                .putExtra("g_prompt", "a red fox").putExtra("g_ratio", "1:1").putExtra("LOAD_AD_FAILED", true);
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class, intent).setup().get();
        runUntil(() -> shadowOf(loading).peekNextStartedActivity() != null);
        Intent result = shadowOf(loading).getNextStartedActivity();
        // With only a prompt and no photo, the loading screen must pass generateType 18 along with
        // the prompt.
        assertEquals(18, result.getIntExtra("generateType", 0));
        assertEquals("a red fox", result.getStringExtra("g_prompt"));
    }

    @Test
    public void aPromptComesBackAsAnImageOnTheResultScreen() throws Exception {
        Intent intent = generate("a red fox");
        assertEquals(LoadingActivity.class.getName(), intent.getComponent().getClassName());
        ResultActivity screen = resultOf(Robolectric.buildActivity(LoadingActivity.class, intent).setup());
        assertEquals(512, screen.getVb().rivPreview.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void aFailingServerOffersARetryThatThenSucceeds() throws Exception {
        backend.setFailing(true);
        // Failing mode is on before setup(), so the first request fails and the retry dialog is
        // expected.
        ActivityController<LoadingActivity> controller = Robolectric.buildActivity(LoadingActivity.class, generate("a red fox")).setup();
        FragmentManager fragments = controller.get().getSupportFragmentManager();
        runUntil(() -> fragments.findFragmentByTag(RetryDialog.class.getName()) != null);
        RetryDialog dialog = (RetryDialog) fragments.findFragmentByTag(RetryDialog.class.getName());
        assertNotNull(dialog);
        // Failing mode is turned off before the positive button is clicked, so the retried request
        // succeeds and resultOf can follow the same loading screen.
        backend.setFailing(false);
        ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertNotNull(resultOf(controller).getVb().rivPreview.getDrawable());
    }

    @Test
    public void theReeditDialogMakesANewImageFromTheEditedPrompt() throws Exception {
        ResultActivity screen = resultOf(Robolectric.buildActivity(LoadingActivity.class, generate("a red fox")).setup());
        // The first url is kept so the wait below can detect a replacement.
        String first = screen.resultData.getImageUrls().get(0);
        screen.getVb().tvGenerate.performClick();
        Dialog dialog = screen.getVm().getReeditDialog();
        EditText prompt = dialog.findViewById(R.id.et_reedit);
        // The re-edit dialog opens prefilled with the prompt the result was made from.
        assertEquals("a red fox", prompt.getText().toString());
        prompt.setText("a blue fox");
        dialog.findViewById(R.id.iv_generate).performClick();
        // Waits until the first url is replaced, which shows the edited prompt produced a new
        // image.
        runUntil(() -> !first.equals(screen.resultData.getImageUrls().get(0)));
        String second = screen.resultData.getImageUrls().get(0);
        assertNotEquals(first, second);
        assertTrue(second.startsWith(backend.baseUrl() + "images/"));
        assertEquals("a blue fox", screen.getVm().getPrompt());
    }

    /** The image tab's generate call (MainImageViewModel.startImageGeneration) for [photo]; its result screen. */
    private ResultActivity imageToImage(Bitmap photo) throws InterruptedException {
        // The static previewBitmap is where the photo is read from, so it must be set before the
        // image tab's call.
        AppConfig2.previewBitmap = photo;
        ResultActivity main = Robolectric.buildActivity(ResultActivity.class).setup().get();
        // Arguments include the "3:4" ratio and the numbers 0.75f and 60; the started intent leads
        // to the loading screen, which uploads the photo.
        new MainImageViewModel(main.getApplication()).startImageGeneration(main, "oil painting", "3:4", "", "", 0.75f, 60, false, true, "oil painting");
        return resultOf(Robolectric.buildActivity(LoadingActivity.class, shadowOf(main).getNextStartedActivity()).setup());
    }

    @Test
    public void aCroppedPhotoComesBackTransformedOnTheResultScreen() throws Exception {
        Bitmap photo = Bitmap.createBitmap(300, 500, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        Drawable shown = imageToImage(photo).getVb().rivPreview.getDrawable();
        // A 300×500 photo has ratio 0.6, so the shown image passes only if its width/height lies
        // between 0.59 and 0.61.
        assertEquals(photo.getWidth() * 1.0 / photo.getHeight(), shown.getIntrinsicWidth() * 1.0 / shown.getIntrinsicHeight(), 0.01);
    }

    @Test
    public void anImageResultRegeneratesFromTheUploadedPhotoWithANewPrompt() throws Exception {
        ResultActivity screen = imageToImage(Bitmap.createBitmap(300, 500, Bitmap.Config.ARGB_8888));
        String first = screen.resultData.getImageUrls().get(0);
        screen.getVb().tvGenerate.performClick();
        Dialog dialog = screen.getVm().getReeditDialog();
        ((EditText) dialog.findViewById(R.id.et_reedit)).setText("a watercolour");
        dialog.findViewById(R.id.iv_generate).performClick();
        runUntil(() -> !first.equals(screen.resultData.getImageUrls().get(0)));
        assertNotEquals(first, screen.resultData.getImageUrls().get(0));
        assertEquals("a watercolour", screen.getVm().getPrompt());
        // The view model keeps the uploaded photo's path, so regenerating reuses the upload
        // instead of sending the photo again.
        assertTrue(screen.getVm().getImageUrl().startsWith("brarovel_crop/upload/"));
    }
}
