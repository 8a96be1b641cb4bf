package brarovel.ai.alledor.vm;

import static org.junit.Assert.assertFalse;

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
}
