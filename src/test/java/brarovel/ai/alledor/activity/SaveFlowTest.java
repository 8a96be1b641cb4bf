/*
 * Drives the save screen from start to finish under Robolectric. Before each test, BackendServer
 * is started and external storage is mounted with a pictures folder that has free space.
 * SavedActivity is then opened with an image URL in its intent. One helper gets that URL by
 * running a real generate through the result and loading screens and taking the first URL of the
 * reply. The other helper points the screen at an image path the backend has no file for. The
 * tests check the MediaStore insert and the written bytes, the share intents, a save ended by low
 * storage, where the preview fragment sits, and the explore list read from the store's explore
 * file.
 */
package brarovel.ai.alledor.activity;

import static brarovel.ai.alledor.activity.FlowWait.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import app.explore2.ImagePreviewFragment;
import app.model.AppConfig;
import brarovel.ai.alledor.R;
import cloud.talbetia.task.MivoViaRepository;
import brarovel.ai.alledor.vm.MainTextViewModel;
import network.ApiResult;
import network.ResultData;
import standin.BackendServer;
import strings.StringDecoder;

/**
 * A result image saved to the device's pictures, shown on the saved screen, shared through the chooser; the picture's
 * tap opens the preview over the screen, and the explore section shows the cloud store's explore list.
 */
@RunWith(RobolectricTestRunner.class)
public class SaveFlowTest {
    @Before
    public void startBackend() throws Exception {
        BackendServer.start();
        // The shadow environment reports external storage as mounted and gives the pictures folder
        // a StatFs entry, so the save reads storage state and free space from these figures.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        new File(AppConfig.picturesDir).mkdirs();
        // The arguments are 10000 total, 10000 free and 10000 available blocks, which leaves room
        // for a save. The low-storage test registers the same path again with 1 free and 1
        // available block.
        ShadowStatFs.registerStats(AppConfig.picturesDir, 10000, 10000, 10000);
    }


    /** A prompt made into an image on the result screen; the saved screen opened for its first image. */
    private static SavedActivity savedScreenForAResult() throws InterruptedException {
        // The result screen is built to be the activity that submitGenerate starts the loading
        // screen from. Its next started intent carries the request to LoadingActivity.
        ResultActivity main = Robolectric.buildActivity(ResultActivity.class).setup().get();
        MainTextViewModel.submitGenerate(main, "a red fox", "1:1", "", "", 1f, false, true, "a red fox");
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // peek leaves the started intent queued, so the getNextStartedActivity call below can
        // still take it once the backend's reply has made the loading screen move on.
        runUntil(() -> shadowOf(loading).peekNextStartedActivity() != null);
        Intent result = shadowOf(loading).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        ApiResult<ResultData> reply = (ApiResult<ResultData>) result.getSerializableExtra("imageBean");
        String url = reply.data.getImageUrls().get(0);
        // The extra key comes from the same StringDecoder.d call that the other helper uses, so
        // both helpers put the URL under one key.
        Intent save = new Intent().putExtra(StringDecoder.d("", ""), url);
        SavedActivity screen = Robolectric.buildActivity(SavedActivity.class, save).setup().get();
        // The wait ends either on a preview bitmap or on processing stopping. A download that
        // fails therefore ends the wait too, rather than letting it poll on.
        runUntil(() -> screen.previewBitmap != null || !screen.isProcessing);
        return screen;
    }

    /** The saved screen opened for an image the backend doesn't have, run until its save has ended. */
    private static SavedActivity savedScreenForAMissingImage() throws Exception {
        // The image name is one the backend does not serve, so the save ends without a bitmap.
        Intent save = new Intent().putExtra(StringDecoder.d("", ""), BackendServer.start().baseUrl() + "images/none.png");
        SavedActivity screen = Robolectric.buildActivity(SavedActivity.class, save).setup().get();
        // The wait needs the output path as well as the end of processing. The low-storage test
        // reads that path even though no image was written to it.
        runUntil(() -> screen.getVm().outputPath != null && !screen.isProcessing);
        return screen;
    }

    @Test
    public void aResultImageIsSavedToThePicturesAndShownOnTheSavedScreen() throws Exception {
        SavedActivity screen = savedScreenForAResult();
        assertNotNull(screen.previewBitmap);
        // 512 px is the width of the image the backend returns for this prompt. Reading the same
        // width back through the content resolver shows that the file was written in full.
        assertEquals(512, screen.previewBitmap.getWidth());
        String saved = screen.getVm().outputPath;
        // The saved path must be a content URI under the external images table. The path itself is
        // passed as the assertion message.
        assertTrue(saved, saved.startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()));
        // Exactly one insert is expected; a second insert would mean the save made two gallery
        // entries.
        assertEquals(1, shadowOf(screen.getContentResolver()).getInsertStatements().size());
        Bitmap written = BitmapFactory.decodeStream(screen.getContentResolver().openInputStream(Uri.parse(saved)));
        assertEquals(512, written.getWidth());
        assertNotNull(screen.getVb().rivPreview.getDrawable());
        assertEquals(View.VISIBLE, screen.getVb().layoutTopSaved.getVisibility());
    }

    @Test
    public void theSavedImageIsSharedThroughTheSystemChooser() throws Exception {
        SavedActivity screen = savedScreenForAResult();
        // A click on the share row starts a chooser that wraps an ACTION_SEND intent. That
        // intent's stream is the saved content URI.
        screen.getVb().layoutShareOther.performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.parse(screen.getVm().outputPath), send.getParcelableExtra(Intent.EXTRA_STREAM));
        // A saved file (the target below API 30) goes through the app's FileProvider.
        screen.getVm().shareImage(screen, new File(Environment.getExternalStorageDirectory(), "Pictures/PhotoStudio/saved.png").getPath());
        // A plain file path, unlike the content URI above, is turned into a FileProvider URI. Only
        // its authority is checked here.
        Intent fileSend = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri file = fileSend.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("brarovel.ai.alledor.fileprovider", file.getAuthority());
    }

    @Test
    public void aSaveWithTooLittleStorageEndsWithoutAnImage() throws Exception {
        // With 1 free and 1 available block in place of the 10000 registered in setup, the storage
        // check refuses the save.
        ShadowStatFs.registerStats(AppConfig.picturesDir, 10000, 1, 1);
        SavedActivity screen = savedScreenForAMissingImage();
        assertFalse(screen.isProcessing);
        assertNull(screen.previewBitmap);
        // The gallery entry was made before the storage check; nothing was written to it.
        assertThrows(FileNotFoundException.class, () -> screen.getContentResolver().openInputStream(Uri.parse(screen.getVm().outputPath)));
    }

    @Test
    public void tappingThePictureOpensThePreviewUpToItsSignatureCheck() throws Exception {
        SavedActivity screen = savedScreenForAMissingImage();
        assertEquals("exit 0", FlowWait.exitOf(() -> {
            screen.getVb().rivPreview.performClick();
            // Idling the main looper lets the fragment transaction posted by the click commit
            // before the lookup below.
            shadowOf(Looper.getMainLooper()).idle();
        }));
        Fragment preview = screen.getSupportFragmentManager().findFragmentByTag(ImagePreviewFragment.class.getName());
        // The preview's view sits directly in detail_container, so the preview is shown in that
        // container over the saved screen.
        assertEquals(R.id.detail_container, ((View) preview.requireView().getParent()).getId());
    }

    @Test
    public void theExploreSectionShowsTheStoresExploreItems() throws Exception {
        // The store is reset before its explore file is written, so the list shows only this
        // test's two entries.
        FlowWait.freshStore();
        File explore = MivoViaRepository.getInstance().getExploreFile().getValue();
        // Two entries of types 1 and 3 are written. Each title is itself a JSON string keyed by
        // language, so the quotes are escaped twice.
        Files.write(explore.toPath(), ("[{\"type\":1,\"title\":\"{\\\"en\\\":\\\"Anime\\\"}\",\"link\":\"\"},"
                + "{\"type\":3,\"title\":\"{\\\"en\\\":\\\"Custom\\\"}\",\"link\":\"\"}]").getBytes(StandardCharsets.UTF_8));
        SavedActivity screen = savedScreenForAMissingImage();
        // The explore list fills asynchronously. Two children means both entries were bound to
        // rows.
        runUntil(() -> screen.getVb().rvExplore.getChildCount() == 2);
        assertEquals(2, screen.getVb().rvExplore.getChildCount());
        assertEquals(View.VISIBLE, screen.getVb().tvSavedExplore.getVisibility());
    }
}
