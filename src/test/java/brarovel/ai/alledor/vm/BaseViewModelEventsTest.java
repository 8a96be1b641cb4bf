package brarovel.ai.alledor.vm;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import brarovel.ai.alledor.activity.SavedActivity;

/** A view model's event reaches the screen that observes it (BaseActivity joins them in onCreate). */
@RunWith(RobolectricTestRunner.class)
public class BaseViewModelEventsTest {
    @Test
    public void aSaveFailureEventEndsTheSavedScreensProcessing() {
        SavedActivity activity = Robolectric.buildActivity(SavedActivity.class).setup().get();
        activity.isProcessing = true;
        activity.getVm().sendEvent(19);
        ShadowLooper.idleMainLooper();
        assertFalse(activity.isProcessing);
    }

    /** submitTask may be called from any thread (a face found on a worker): the event still reaches the screen. */
    @Test
    public void aTaskOutcomeSubmittedFromAWorkerThreadReachesTheScreen() throws Exception {
        SavedActivity activity = Robolectric.buildActivity(SavedActivity.class).setup().get();
        activity.isProcessing = true;
        Throwable[] thrown = {null};
        Thread worker = new Thread(() -> activity.getVm().submitTask(19));
        worker.setUncaughtExceptionHandler((t, e) -> thrown[0] = e);
        worker.start();
        worker.join();
        ShadowLooper.idleMainLooper();
        assertNull(thrown[0]);
        assertFalse(activity.isProcessing);
    }
}
