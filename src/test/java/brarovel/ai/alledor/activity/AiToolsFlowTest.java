/*
 * Runs the app's AI tools end to end against the BackendServer started before each test:
 * enhancement through EnhancerLoadingActivity, image-to-prompt, inpaint and line-art regeneration
 * through ResultViewModel, expansion through ExpandImageViewModel's check-then-generate steps, and
 * the prompt check with the backend working and then failing. Input photos are either temp PNG
 * files or PNGs uploaded to the configured storage bucket under random names. Each view-model test
 * adds LiveData events to a list and pumps the main looper with FlowWait.runUntil until an event
 * with the expected code arrives, then reads the reply from that event's args. Every result URL
 * must start with the backend's baseUrl followed by "images/".
 */
package brarovel.ai.alledor.activity;

import static brarovel.ai.alledor.activity.FlowWait.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.UploadTask;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.alledor.coroutines.VarArgsHolder;
import bean.ImageResultBean;
import app.model.AppConfig;
import brarovel.ai.alledor.vm.ExpandImageViewModel;
import brarovel.ai.alledor.vm.GeneratePromptViewModel;
import brarovel.ai.alledor.vm.ImageCheckJobsKt;
import brarovel.ai.alledor.vm.ResultViewModel;
import config.StorageConfig;
import network.ApiResult;
import network.ResultData;
import standin.BackendServer;

/** The AI tools behind their screens' checks, each through the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class AiToolsFlowTest {
    /**
     * The backend for the current test: its baseUrl() is the prefix that result URLs are checked
     * against, and setFailing switches its failure mode on and off.
     */
    private BackendServer backend;

    /**
     * Runs before every test, so each test holds whatever BackendServer.start() returned for it.
     */
    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start();
    }


    private static Bitmap photo() {
        // A 120x80 image filled with white; uploadedPhoto compresses it to PNG before uploading
        // it.
        Bitmap photo = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        return photo;
    }

    /** A photo as the picker hands it: a file. */
    private static String photoFile() throws Exception {
        // Same 120x80 size as photo(); the prompt test expects the answered text to contain
        // "120x80", which matches these dimensions.
        return FlowWait.photoFile(120, 80, Color.WHITE);
    }

    /** A photo already in the app's storage bucket (as a result the tools start from); its name there. */
    private static String uploadedPhoto() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        photo().compress(Bitmap.CompressFormat.PNG, 100, bytes);
        // A random UUID under brarovel_test/ gives each upload its own name, so several uploads in
        // one test never overwrite each other.
        String name = "brarovel_test/" + UUID.randomUUID() + ".png";
        UploadTask upload = FirebaseStorage.getInstance(StorageConfig.INSTANCE.getBucketUrl()).getReference().child(name)
                .putStream(new ByteArrayInputStream(bytes.toByteArray()));
        // runUntil gives up after 20 s without throwing, so the isSuccessful assertion is what
        // fails if the upload never finishes.
        runUntil(upload::isComplete);
        assertTrue(upload.isSuccessful());
        return name;
    }

    @Test
    public void enhanceReturnsTheEnhancedImageToItsCaller() throws Exception {
        // EnhancerFragment.startEnhancement's intent: the image under the (hidden, here empty) extra key
        Intent intent = new Intent().setClassName("brarovel.ai.alledor", EnhancerLoadingActivity.class.getName())
                .putExtra("", uploadedPhoto());
        // setup() takes the activity through create, start and resume with the intent carrying the
        // uploaded photo's name.
        EnhancerLoadingActivity screen = Robolectric.buildActivity(EnhancerLoadingActivity.class, intent).setup().get();
        // The screen finishing is the signal that it has set its result.
        runUntil(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        @SuppressWarnings("unchecked")
        ApiResult<ResultData> reply = (ApiResult<ResultData>) shadowOf(screen).getResultIntent().getSerializableExtra("imageBean");
        String url = reply.data.getImageUrls().get(0);
        // The URL is passed as the assertion message, so a failure shows the address that came
        // back.
        assertTrue(url, url.startsWith(backend.baseUrl() + "images/"));
    }

    @Test
    public void imageToPromptAnswersTheTextOfThePhoto() throws Exception {
        // The photo comes from the gallery screen; the call is made with it (the text tab runs the signature check).
        GalleryActivity main = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        // The view model is built on the gallery screen's application, and generatePrompt is given
        // that activity.
        GeneratePromptViewModel vm = new GeneratePromptViewModel(main.getApplication());
        List<VarArgsHolder> events = new ArrayList<>();
        // observeForever needs no lifecycle owner and records every event in the order it is
        // posted.
        vm.getLiveData().observeForever(events::add);
        String path = photoFile();
        vm.generatePrompt(main, path, true);
        runUntil(() -> events.stream().anyMatch(e -> e.getCode() == 266));
        VarArgsHolder reply = events.stream().filter(e -> e.getCode() == 266).findFirst().get();
        @SuppressWarnings("unchecked")
        ApiResult<ImageResultBean> result = (ApiResult<ImageResultBean>) reply.getArgs()[0];
        assertNotNull(result);
        // The second arg of the 266 event echoes the photo path that was sent.
        assertEquals(path, reply.getArgs()[1]);
        assertTrue(result.data.text, result.data.text.contains("120x80"));
    }

    /** The result screen's regenerate (ResultViewModel.generateResult) of an image-to-image result; its 266 events. */
    private static List<VarArgsHolder> regenerate(ResultViewModel vm, String imageName, String maskName) throws Exception {
        // This activity is only the context passed to generateResult; the caller's own activity is
        // not used.
        ResultActivity main = Robolectric.buildActivity(ResultActivity.class).setup().get();
        List<VarArgsHolder> events = new ArrayList<>();
        // Only code 266 events are kept; the observer stays registered for the view model's life.
        vm.getLiveData().observeForever(e -> { if (e.getCode() == 266) events.add(e); });
        vm.setPageType(17);
        vm.setImageUrl(imageName);
        vm.setMaskUrl(maskName);
        // The prompt is "a castle"; the call uses the page type, image name and mask name set just
        // above.
        vm.generateResult(main, "a castle", null, true);
        runUntil(() -> !events.isEmpty());
        return events;
    }

    private static String resultUrl(VarArgsHolder event) {
        @SuppressWarnings("unchecked")
        ApiResult<ResultData> reply = (ApiResult<ResultData>) event.getArgs()[0];
        // The reply is in the event's first arg; its first image URL is the result.
        return reply.data.getImageUrls().get(0);
    }

    @Test
    public void inpaintRefusesAnEmptyMaskAndRepaintsWithOne() throws Exception {
        // The flag is global, so the finally block puts it back to false for the tests that
        // follow.
        AppConfig.maskEnabled = true;
        try {
            ResultActivity main = Robolectric.buildActivity(ResultActivity.class).setup().get();
            ResultViewModel refused = new ResultViewModel(main.getApplication());
            List<VarArgsHolder> none = new ArrayList<>();
            refused.getLiveData().observeForever(e -> { if (e.getCode() == 266) none.add(e); });
            refused.setPageType(17);
            // No mask name is set on this view model, so the first regeneration runs without a
            // mask.
            refused.setImageUrl(uploadedPhoto());
            refused.generateResult(main, "a castle", null, true);
            // A fixed 2 s of looper time is used instead of runUntil, since the expected outcome
            // is that no event arrives.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            assertTrue(none.isEmpty());

            // A second, separate view model, this time with both the image and the mask set to
            // uploaded photos.
            List<VarArgsHolder> events = regenerate(new ResultViewModel(main.getApplication()), uploadedPhoto(), uploadedPhoto());
            assertTrue(resultUrl(events.get(0)).startsWith(backend.baseUrl() + "images/"));
        } finally {
            AppConfig.maskEnabled = false;
        }
    }

    @Test
    public void lineArtRedrawsThePhoto() throws Exception {
        ResultActivity main = Robolectric.buildActivity(ResultActivity.class).setup().get();
        // The same regeneration with an empty mask name, outside the maskEnabled switch.
        List<VarArgsHolder> events = regenerate(new ResultViewModel(main.getApplication()), uploadedPhoto(), "");
        assertTrue(resultUrl(events.get(0)).startsWith(backend.baseUrl() + "images/"));
    }

    @Test
    public void expandChecksTheUploadThenAnswersTheExpandedImage() throws Exception {
        // ExpandImageActivity's steps: the uploaded photo's check, then (status 0) the photo and the canvas around it
        ResultActivity main = Robolectric.buildActivity(ResultActivity.class).setup().get();
        ExpandImageViewModel vm = new ExpandImageViewModel(main.getApplication());
        List<VarArgsHolder> checks = new ArrayList<>();
        // Only events whose code equals the view model's warn code are kept; the check's reply
        // arrives under it.
        vm.getLiveData().observeForever(e -> { if (e.getCode() == vm.getCodeWarn()) checks.add(e); });
        String name = uploadedPhoto();
        // The uploaded name is passed twice, together with the view model's warn, error and cancel
        // codes.
        ImageCheckJobsKt.downloadImage(vm, main, name, vm.getCodeWarn(), vm.getCodeError(), vm.getCodeCancel(), name);
        runUntil(() -> !checks.isEmpty());
        // The first check reply must carry status 0 before the test moves on to generating.
        assertEquals(0, ((ResultData) ((ApiResult<?>) checks.get(0).getArgs()[0]).data).status);

        List<VarArgsHolder> events = new ArrayList<>();
        // A second observer added after the check; the first one stays registered but only keeps
        // warn-code events.
        vm.getLiveData().observeForever(e -> { if (e.getCode() == 266) events.add(e); });
        ImageCheckJobsKt.generateFromImage(vm, main, name, "0,0,160,120");
        runUntil(() -> !events.isEmpty());
        // The 266 event's second arg echoes the image name that generation was given.
        assertEquals(name, events.get(0).getArgs()[1]);
        assertTrue(resultUrl(events.get(0)).startsWith(backend.baseUrl() + "images/"));
    }

    @Test
    public void promptCheckTranslatesThroughTheSitesAndFailsWithoutThem() throws Exception {
        // The tabs' check before generating (checkPrompt): Google's site, else Bing's; both on the stand-in here
        ResultViewModel vm = new ResultViewModel(RuntimeEnvironment.getApplication());
        List<Object[]> replies = new ArrayList<>();
        // The callback receives an ok flag and the text; each call stores them as one pair.
        vm.checkPrompt("a red fox", (ok, text) -> replies.add(new Object[]{ok, text}));
        runUntil(() -> replies.size() == 1);
        assertEquals(true, replies.get(0)[0]);
        // With the backend working, the text that comes back equals the prompt that was sent.
        assertEquals("a red fox", replies.get(0)[1]);

        // Restored in the finally block, so the failure mode is switched off even when an
        // assertion fails.
        backend.setFailing(true);
        try {
            vm.checkPrompt("a red fox", (ok, text) -> replies.add(new Object[]{ok, text}));
            runUntil(() -> replies.size() == 2);
            // Only the ok flag is checked on failure; the text is left unchecked.
            assertEquals(false, replies.get(1)[0]);
        } finally {
            backend.setFailing(false);
        }
    }
}
