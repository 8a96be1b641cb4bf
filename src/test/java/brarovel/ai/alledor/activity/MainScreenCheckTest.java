package brarovel.ai.alledor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Opening the main screen shows its text tab first, whose signature check ends this unsigned build (System.exit). */
@RunWith(RobolectricTestRunner.class)
public class MainScreenCheckTest {
    @Test
    @SuppressWarnings("removal")
    public void theMainScreenEndsAtTheTextTabsSignatureCheck() {
        SecurityManager before = System.getSecurityManager();
        // Turns the exit into an exception for this test only, so the run goes on.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            fail("the main screen opened");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
    }
}
