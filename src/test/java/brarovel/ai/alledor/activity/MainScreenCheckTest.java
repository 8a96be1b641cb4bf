package brarovel.ai.alledor.activity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Opening the main screen shows its text tab first, whose signature check ends this unsigned build (System.exit). */
@RunWith(RobolectricTestRunner.class)
public class MainScreenCheckTest {
    @Test
    public void theMainScreenEndsAtTheTextTabsSignatureCheck() {
        assertEquals("exit 0", FlowWait.exitOf(() -> Robolectric.buildActivity(MainActivity.class).setup()));
    }
}
