/*
 * Every test starts from the same ad state: setUp clears Pro and resets the banner, loading-banner
 * and interstitial singletons and the splash ad, since these outlive a single test. A screen is
 * then built, or the splash's post-check step is run, and the main looper is idled so that loads
 * and callbacks posted there finish before the asserts. The asserts read the singletons directly:
 * where each ad view was placed, and whether an ad is loaded, still loading or absent.
 */
package brarovel.ai.alledor.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.model.AppDataStore;
import brarovel.ai.alledor.R;
import brarovel.ai.alledor.activity.LoadingActivity;
import brarovel.ai.alledor.activity.ResultActivity;
import brarovel.ai.alledor.activity.SplashActivity;
import core.ActionGate;
import standin.BackendServer;

/**
 * The ad slots the screens show, on the ads stand-in: the result screen's banner (BaseActivity's ad_layout), the
 * loading screen's banner (LoadingBannerAd), the launch ad the splash loads (SplashAd: the interstitial), a failed
 * interstitial load, and Pro skipping them.
 */
@RunWith(RobolectricTestRunner.class)
public class AdSlotsTest {
    /**
     * destroy takes a Context, and the application one is used because no screen exists yet in
     * setUp.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AppDataStore.setValue(AppDataStore.StyleKeys.getProKey(), false);
        BannerAd.instance.destroy(context);
        LoadingBannerAd.instance.destroy(context);
        InterstitialAd.instance.clearAd();
        InterstitialAd.instance.listener = null;
        // Clearing splashAd lets the splash tests tell whether this run created a launch ad.
        AdManager.INSTANCE.splashAd = null;
    }

    @After
    public void tearDown() {
        AppDataStore.setValue(AppDataStore.StyleKeys.getProKey(), false);
        // The full name is needed because this package has its own InterstitialAd; the static
        // failure flag is cleared so a forced failure cannot carry into later tests.
        com.google.android.gms.ads.interstitial.InterstitialAd.failNextLoad = false;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ResultActivity resultScreen() {
        ResultActivity screen = Robolectric.buildActivity(ResultActivity.class, new Intent(context, ResultActivity.class)).setup().get();
        // Idling runs the banner load posted to the main looper, so the container is already
        // filled when the screen is returned.
        idle();
        return screen;
    }

    /** A splash past its first launch (install version stored) runs its step after the checks. */
    private void splashProceeds() {
        ActionGate.put(ActionGate.PrefKeys.installVersionKey(), 1);
        // The activity is built but not created. The layout is set by hand and proceedInit is
        // called directly, so only the step after the checks runs.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        splash.setContentView(R.layout.activity_splash);
        splash.proceedInit();
        idle();
    }

    @Test
    public void resultScreenBannerLoadsIntoItsContainer() {
        ViewGroup container = resultScreen().findViewById(R.id.ad_layout);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());
        // assertSame checks that the container holds the singleton's own AdView instance.
        assertSame(BannerAd.instance.adView, container.getChildAt(0));
    }

    @Test
    public void loadingScreenBannerLoadsIntoItsContainer() throws Exception {
        BackendServer.start();
        // The extras are the ones the loading screen is opened with: a prompt, a ratio and
        // LOAD_AD_FAILED set to true.
        Intent intent = new Intent(context, LoadingActivity.class)
                .putExtra("g_prompt", "a red fox").putExtra("g_ratio", "1:1").putExtra("LOAD_AD_FAILED", true);
        ActivityController<LoadingActivity> controller = Robolectric.buildActivity(LoadingActivity.class, intent).setup();
        idle();
        ViewGroup container = controller.get().getVb().adLayoutBanner;
        assertEquals(1, container.getChildCount());
        assertSame(LoadingBannerAd.instance.adView, container.getChildAt(0));
        // After the screen is destroyed, the shared loading banner must no longer hold a listener.
        controller.destroy();
        assertNull(LoadingBannerAd.instance.listener);
    }

    @Test
    public void proGetsNoBanner() {
        // Pro is set before the screen is built, so the banner decision made while the screen is
        // created sees it.
        AppDataStore.setValue(AppDataStore.StyleKeys.getProKey(), true);
        ViewGroup container = resultScreen().findViewById(R.id.ad_layout);
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(0, container.getChildCount());
        assertFalse(BannerAd.instance.isAdViewLoaded());
    }

    @Test
    public void splashLoadsTheLaunchAd() {
        splashProceeds();
        assertNotNull(AdManager.INSTANCE.splashAd);
        assertNotNull(InterstitialAd.instance.interstitialAd);
        // After idling, the load has finished: an interstitial is held and nothing is still marked
        // as loading.
        assertFalse(InterstitialAd.instance.isLoading);
    }

    @Test
    public void failedLaunchAdLoadLeavesNoAdToShow() {
        com.google.android.gms.ads.interstitial.InterstitialAd.failNextLoad = true;
        splashProceeds();
        // A failed load leaves no interstitial and does not stay marked as loading.
        assertNull(InterstitialAd.instance.interstitialAd);
        assertFalse(InterstitialAd.instance.isLoading);
    }

    @Test
    public void proGetsNoLaunchAd() {
        AppDataStore.setValue(AppDataStore.StyleKeys.getProKey(), true);
        splashProceeds();
        // With Pro, neither the splash ad nor an interstitial is created.
        assertNull(AdManager.INSTANCE.splashAd);
        assertNull(InterstitialAd.instance.interstitialAd);
    }
}
