package brarovel.ai.alledor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import brarovel.ai.alledor.activity.MainActivity;
import brarovel.ai.alledor.activity.SplashActivity;
import brarovel.ai.alledor.activity.SplashGuideActivity;
import core.ActionGate;

/**
 * The start behind the signature check: the splash's routing, then the guide leading to the main screen (whose text
 * tab runs the check again, so it is not opened here).
 */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    private static String next(SplashActivity splash) {
        splash.navigateNext();
        Intent intent = shadowOf(splash).getNextStartedActivity();
        return intent.getComponent().getClassName();
    }

    @Test
    public void splashOpensTheGuideOnAFirstRunAndTheMainScreenAfter() {
        ActionGate.update(ActionGate.PrefKeys.guideShown.getValue(), false);
        assertEquals(SplashGuideActivity.class.getName(), next(Robolectric.buildActivity(SplashActivity.class).get()));
        ActionGate.update(ActionGate.PrefKeys.guideShown.getValue(), true);
        assertEquals(MainActivity.class.getName(), next(Robolectric.buildActivity(SplashActivity.class).get()));
    }

    @Test
    public void guideLeadsToTheMainScreenAndIsNotShownAgain() {
        ActionGate.update(ActionGate.PrefKeys.guideShown.getValue(), false);
        // The guide's onCreate runs the same signature check as the splash: the test starts behind it.
        SplashGuideActivity guide = Robolectric.buildActivity(SplashGuideActivity.class).get();
        guide.navigateToMain(null);
        Intent intent = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(ActionGate.INSTANCE.hasSeenGuide());
        // The main screen is not built here: its default text tab runs the signature check (System.exit).
    }
}
