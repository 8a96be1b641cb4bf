/*
 * Drives the face-swap view model FaceSwapGenerateVM through face detection, a face upload
 * followed by swap generation, and the saving of faces, then checks that NetworkMonitor passes a
 * lost network on to a listener registered with it. Photos are single-colour 120x160 bitmaps, kept
 * in memory or written to temp PNG files. The BackendServer started before each test answers the
 * upload and the swap, and the swapped URL must start with its baseUrl followed by "images/".
 * Tests wait through FlowWait.runUntil, which pumps the main looper until a condition holds or 20
 * s pass.
 */
package brarovel.ai.alledor.activity;

import static brarovel.ai.alledor.activity.FlowWait.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import a.bd.jniutils.FaceInfo;
import androidx.lifecycle.ViewModelKt;
import app.alledor.coroutines.SaveFaceCoroutine;
import app.alledor.coroutines.VarArgsHolder;
import app.model.MediaItem;
import appdata.UploadRequest;
import bean.SwapResponse;
import brarovel.ai.alledor.vm.FaceSwapGenerateVM;
import common.FileUtils;
import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import netstate.NetworkListener;
import network.NetworkMonitor;
import standin.BackendServer;

/** Face swap behind ModelChooseActivity's signature check: its view model, on the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class FaceSwapFlowTest {
    /**
     * The current test's backend; only its baseUrl() is read, as the prefix expected on swapped
     * URLs.
     */
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start();
    }


    /**
     * A 120x160 image in one colour; the saved-faces test varies the red channel so each saved
     * file can be told apart.
     */
    private static Bitmap photo(int color) {
        Bitmap photo = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        photo.eraseColor(color);
        return photo;
    }

    /** A photo as the picker hands it: a file. */
    private static String photoFile() throws Exception {
        // A plain white photo written as a temp PNG, which detection reports as holding no face.
        return FlowWait.photoFile(120, 160, Color.WHITE);
    }

    private static FaceSwapGenerateVM viewModel() {
        // A view model on the Robolectric application, with no screen behind it.
        return new FaceSwapGenerateVM(RuntimeEnvironment.getApplication());
    }

    @Test
    public void aPhotoWithNoFaceComesBackWithNoBoxes() throws Exception {
        // FaceDetViewModel.detFacePic (FaceSwapGenerateActivity's detect): a plain photo holds no face
        FaceSwapGenerateVM vm = viewModel();
        String path = photoFile();
        vm.detFacePic(new MediaItem(null, path, 1), false);
        // Waits until detection has posted a result at all; a result with no faces still counts.
        runUntil(() -> vm.getFaceResult().getValue() != null);
        Pair<FaceInfo, Bitmap> result = vm.getFaceResult().getValue();
        assertNotNull(result);
        // Empty box and score arrays are how the result reports that no face was found.
        assertEquals(0, result.getFirst().getBox().length);
        assertEquals(0, result.getFirst().getScore().length);
        // The returned bitmap keeps the photo's width of 120.
        assertEquals(120, result.getSecond().getWidth());
        assertFalse(vm.getDetecting().getValue());
    }

    @Test
    public void aSwapOfTheUploadedFaceReturnsTheSwappedImage() throws Exception {
        // ModelChooseActivity.onGenerate: the head is uploaded (event faceUploadCode), then generate with the
        // chosen model; the reply reaches the screen as event 266 through SwapResultHandler
        // The swap's reply is shown on the result screen: the call is made with that screen.
        ResultActivity main = Robolectric.buildActivity(ResultActivity.class).setup().get();
        FaceSwapGenerateVM vm = new FaceSwapGenerateVM(main.getApplication());
        List<VarArgsHolder> events = new ArrayList<>();
        vm.getLiveData().observeForever(events::add);
        String path = photoFile();
        // The request pairs the file key derived from the path with the path itself.
        vm.uploadFace(new UploadRequest(FileUtils.getFileKey(path), path, 0), true);
        runUntil(() -> events.stream().anyMatch(e -> e.getCode() == vm.getFaceUploadCode()));
        VarArgsHolder uploaded = events.stream().filter(e -> e.getCode() == vm.getFaceUploadCode()).findFirst().get();
        // The upload event carries a success flag in args[0] and the face id in args[1].
        assertEquals(Boolean.TRUE, uploaded.getArgs()[0]);
        String faceId = (String) uploaded.getArgs()[1];
        // The static cachedResults map must now link the photo's path to the face id that was
        // returned.
        assertEquals(faceId, FaceSwapGenerateVM.cachedResults.get(path));

        List<SwapResponse> replies = new ArrayList<>();
        vm.getSwapResult().observeForever(replies::add);
        // Arrays.toString(new int[0]) gives "[]", so both list arguments are sent as empty lists.
        vm.generate(main, faceId, "template", 3, Arrays.toString(new int[0]), Arrays.toString(new int[0]));
        runUntil(() -> !replies.isEmpty());
        List<String> urls = replies.get(0).data.urls;
        // The single swap must give back exactly one URL.
        assertEquals(1, urls.size());
        assertTrue(urls.get(0), urls.get(0).startsWith(backend.baseUrl() + "images/"));
    }

    @Test
    public void savedFacesKeepTheFiveNewest() throws Exception {
        // MultiHeadChooseFragment's submit: SaveFaceCoroutine on the view model's scope, one face after another
        FaceSwapGenerateVM vm = viewModel();
        File folder = vm.getApplication().getFilesDir();
        List<Boolean> saved = new ArrayList<>();
        vm.getSaveFaceResult().observeForever(saved::add);
        // Seven saves, with red values 0, 30, 60, 90, 120, 150 and 180, started one after another.
        for (int i = 0; i < 7; i++) {
            // The result count taken before each launch lets the wait below tell when this save's
            // own result has arrived.
            int before = saved.size();
            BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new SaveFaceCoroutine(photo(Color.rgb(30 * i, 0, 0)), vm, null));
            runUntil(() -> saved.size() > before);
            assertEquals(Boolean.TRUE, saved.get(saved.size() - 1));
            Thread.sleep(20);
        }
        // Only regular files in filesDir are counted; seven saves must leave five of them.
        File[] files = folder.listFiles(File::isFile);
        assertEquals(Arrays.toString(files), 5, files.length);
        List<Integer> reds = new ArrayList<>();
        for (File file : files) reds.add(Color.red(BitmapFactory.decodeFile(file.getPath()).getPixel(0, 0)));
        reds.sort(null);
        // Worked example: of the reds 0 to 180 in steps of 30, the two oldest, 0 and 30, are gone,
        // which leaves 60 to 180 in sorted order.
        assertEquals(Arrays.asList(60, 90, 120, 150, 180), reds);
    }

    /** ModelChooseActivity stops waiting on the swap when the network goes (NetworkMonitor tells its listeners). */
    @Test
    public void aLostNetworkIsToldToTheScreensThatListenForIt() {
        // A one-element array lets the anonymous listener record the call from inside its method.
        boolean[] lost = {false};
        NetworkListener screen = new NetworkListener() {
            @Override public void onNetworkAvailable() {}
            @Override public void onNetworkLost() { lost[0] = true; }
            @Override public void onUserStateChanged() {}
            @Override public void initData() {}
        };
        NetworkMonitor.getInstance().register(screen);
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Every callback held by Robolectric's ConnectivityManager shadow is told that the active
        // network was lost.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks())
            callback.onLost(connectivity.getActiveNetwork());
        // Idling the main looper runs anything the monitor posted to it before the flag is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        // Unregistered before the assertion, so the listener never stays on the process-wide
        // monitor, even when the check fails.
        NetworkMonitor.getInstance().unregister(screen);
        assertTrue(lost[0]);
    }
}
