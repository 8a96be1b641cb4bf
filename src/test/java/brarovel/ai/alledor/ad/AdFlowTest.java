package brarovel.ai.alledor.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.ump.ConsentInformation;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.explore2.EnhancerCallback;
import app.explore2.EnhancerFragment;
import app.model.AppDataStore;
import app.model.StyleItem;
import app.navigation.FragmentNavigator;
import app.ui.misc.ViewAnimUtils;
import brarovel.ai.alledor.R;
import brarovel.ai.alledor.activity.ResultActivity;
import brarovel.ai.alledor.activity.SplashActivity;
import consent.ConsentState;
import kotlin.Unit;

/**
 * The "try this style" dialog's rewarded ad (ViewAnimUtils.showAdDialog) on the ads stand-in, shown over the result
 * screen (the main screen's text tab runs the signature check); and the splash's consent step on the UMP stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AdFlowTest {
    private final int[] tried = {0};
    private ResultActivity main;

    @Before
    public void setUp() {
        AppDataStore.setValue(AppDataStore.StyleKeys.getProKey(), false);
        FullScreenAd.instance.clearAd();
        FullScreenAd.instance.listener = null;
        // The style trial comes from the text tab (behind the signature check): the dialog is shown over the result
        // screen, where the tried style's image comes back.
        main = Robolectric.buildActivity(ResultActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Pro is stored for the whole test run: the other tests start without it.
        AppDataStore.setValue(AppDataStore.StyleKeys.getProKey(), false);
        RewardedAd.failNextLoad = false;
    }

    /** Opens the dialog for a trial of a style; trying the style counts in {@link #tried}. */
    private Dialog openTrialDialog() {
        StyleItem style = new StyleItem("style", "", "a style", 1, "", 0, true);
        ViewAnimUtils.showAdDialog(main, style, true, () -> {
            tried[0]++;
            return Unit.INSTANCE;
        }, () -> Unit.INSTANCE);
        return ShadowDialog.getLatestDialog();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rewardedAdPlaysThenTheStyleIsTried() {
        Dialog dialog = openTrialDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.iv_ad).getVisibility());
        dialog.findViewById(R.id.btn_try).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.magpic_loading_view).getVisibility());
        idle();
        // Loaded, shown, reward earned, closed: the dialog closes and the style is tried once.
        assertEquals(1, tried[0]);
        assertFalse(dialog.isShowing());
        assertFalse(FullScreenAd.instance.isLoaded());
    }

    @Test
    public void failedLoadKeepsTheDialogOpenWithoutTrying() {
        Dialog dialog = openTrialDialog();
        RewardedAd.failNextLoad = true;
        dialog.findViewById(R.id.btn_try).performClick();
        idle();
        assertEquals(0, tried[0]);
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, dialog.findViewById(R.id.magpic_loading_view).getVisibility());
        TextView tryButton = dialog.findViewById(R.id.btn_try);
        assertEquals(View.VISIBLE, tryButton.getVisibility());
        assertEquals(main.getString(2131886826), tryButton.getText().toString());
    }

    /** The enhancer after three failed ad loads: its loading screen is told so (the extra's key is a hidden string). */
    @Test
    public void theEnhancerTellsItsLoadingScreenOfThreeFailedAdLoads() {
        EnhancerFragment enhancer = (EnhancerFragment) FragmentNavigator.addFragment(main, EnhancerFragment.class, null, android.R.id.content, false, false);
        idle();
        for (int i = 0; i < 3; i++) {
            new EnhancerCallback(enhancer, enhancer.requireView()).onAdLoadFailed();
        }
        enhancer.startEnhancement();
        assertTrue(shadowOf(main).getNextStartedActivity().getBooleanExtra("", false));
    }

    @Test
    public void proTriesTheStyleWithoutAnAd() {
        AppDataStore.setValue(AppDataStore.StyleKeys.getProKey(), true);
        Dialog dialog = openTrialDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.iv_ad).getVisibility());
        dialog.findViewById(R.id.btn_try).performClick();
        AdManager.INSTANCE.preload(main);
        idle();
        assertEquals(1, tried[0]);
        assertFalse(dialog.isShowing());
        assertFalse(FullScreenAd.instance.isLoaded() || FullScreenAd.instance.isLoading);
    }

    @Test
    public void consentCompletesOnTheSplash() {
        ConsentState.instance = null;
        // The splash's step after its signature and integrity checks (proceedInit) asks for the consent info.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        splash.setContentView(R.layout.activity_splash);
        splash.proceedInit();
        idle();
        ConsentState state = ConsentState.instance;
        assertNotNull(state);
        assertNotNull(state.consentInformation);
        assertEquals(ConsentInformation.ConsentStatus.NOT_REQUIRED, state.consentInformation.getConsentStatus());
        assertNull(state.consentForm);
    }
}
