package brarovel.ai.alledor.activity;

import static brarovel.ai.alledor.activity.FlowWait.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.android.billingclient.api.BillingClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import app.billing.BillingManager;
import app.billing.MivoViaManager;
import app.billing.PurchaseUpdateListener;
import app.explore.ResultPreviewClickListener;
import app.explore2.NoAdFragment;
import app.explore2.ProCelebrateFragment;
import app.model.AppDataStore;
import app.navigation.FragmentNavigator;
import brarovel.ai.alledor.R;
import network.ApiResult;
import network.ResultData;
import push.registration.ManagerTaskWrapper;
import standin.BackendServer;
import strings.StringDecoder;

/**
 * What Pro shows and unlocks once it is stored: the celebration over the screen the Pro screen answered (result
 * screen) or the "no ads" offer was bought on (saved screen), and the result screen's locked images. Play answering
 * a bought "vip" subscription is ProPaidTest's test-only BillingClient, swapped into the app's BillingManager.
 */
@RunWith(RobolectricTestRunner.class)
public class ProOffersTest {
    private BillingManager manager;
    private BillingClient standin;

    /** The billing manager connected, with the "vip" plans queried; Play answers as for a paying user from now on. */
    private void paid() throws Exception {
        manager = MivoViaManager.getManager();
        MivoViaManager.queryProducts();
        shadowOf(Looper.getMainLooper()).idle();
        standin = manager.billingClient;
        ProPaidTest.setClient(manager, new ProPaidTest.PaidBillingClient(standin, new PurchaseUpdateListener(manager, (r, list) -> { })));
    }

    private static Fragment celebration(androidx.fragment.app.FragmentActivity screen) {
        return screen.getSupportFragmentManager().findFragmentByTag(ProCelebrateFragment.class.getName());
    }

    @After
    public void backToUnpaid() throws Exception {
        if (standin != null)
            ProPaidTest.setClient(manager, standin);
        AppDataStore.setValue(AppDataStore.StyleKeys.getProKey(), false);
    }

    @Test
    public void theProScreenAnsweringOkShowsTheCelebrationOverTheResultScreen() throws Exception {
        AppDataStore.setValue(AppDataStore.StyleKeys.getProKey(), false);
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class).setup().get();
        result.findViewById(R.id.goPro).performClick();
        ShadowActivity.IntentForResult pro = shadowOf(result).getNextStartedActivityForResult();
        assertEquals(ProActivity.class.getName(), pro.intent.getComponent().getClassName());

        // Behind the Pro screen's signature check: its restore finds the bought subscription and stores Pro; the
        // result screen hears it (no Pro button). The Pro screen then answers OK, as it does after a restore.
        paid();
        manager.runWhenReady(new ManagerTaskWrapper(manager, 1));
        runUntil(() -> result.findViewById(R.id.goPro).getVisibility() == View.GONE);
        assertTrue(AppDataStore.isPro());
        shadowOf(result).receiveResult(pro.intent, Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idle();

        Fragment shown = celebration(result);
        assertNotNull(shown);
        assertEquals(R.id.container_content, ((View) shown.requireView().getParent()).getId());
    }

    @Test
    public void aNoAdsBuyOnTheSavedScreenShowsTheCelebrationThere() throws Exception {
        AppDataStore.setValue(AppDataStore.StyleKeys.getProKey(), false);
        paid();
        Intent save = new Intent().putExtra(StringDecoder.d("", ""), BackendServer.start().baseUrl() + "images/none.png");
        SavedActivity saved = Robolectric.buildActivity(SavedActivity.class, save).setup().get();
        // The "no ads" switch's listener (NoAdSwitchListener) tints its track with a hidden colour first, which this
        // build can't parse; the offer is opened here as that listener opens it.
        FragmentNavigator.addFragmentWithDefaults(FragmentNavigator.INSTANCE, saved, NoAdFragment.class, null,
                saved.getVb().fullScreenFragment.getId(), 52);
        shadowOf(Looper.getMainLooper()).idle();
        NoAdFragment offer = (NoAdFragment) saved.getSupportFragmentManager().findFragmentByTag(NoAdFragment.class.getName());
        assertTrue(offer.getBinding().tvPrice.getText().toString().contains("$"));

        offer.getBinding().tvPrivacyPolicy.performClick();
        assertEquals(PolicyActivity.class.getName(), shadowOf(saved).getNextStartedActivity().getComponent().getClassName());

        // The buy: the monthly plan on the offer's view model; Play answers it bought, Pro is stored, the offer closes
        // and the celebration shows over the saved screen.
        offer.getBinding().btnBuy.performClick();
        runUntil(() -> celebration(saved) != null);
        assertTrue(AppDataStore.isPro());
        assertEquals(saved.getVb().fullScreenFragment.getId(), ((View) celebration(saved).requireView().getParent()).getId());
        runUntil(() -> saved.getVb().layoutNoAds.getVisibility() == View.GONE);
        assertEquals(View.GONE, saved.getVb().layoutNoAds.getVisibility());
    }

    /** A panel closed from under another (FragmentNavigator.popFragment) goes alone: the one above stays. */
    @Test
    public void theOfferClosedUnderTheCelebrationLeavesTheCelebrationShown() throws Exception {
        Intent save = new Intent().putExtra(StringDecoder.d("", ""), BackendServer.start().baseUrl() + "images/none.png");
        SavedActivity saved = Robolectric.buildActivity(SavedActivity.class, save).setup().get();
        int holder = saved.getVb().fullScreenFragment.getId();
        FragmentNavigator.addFragmentWithDefaults(FragmentNavigator.INSTANCE, saved, NoAdFragment.class, null, holder, 52);
        FragmentNavigator.addFragment(saved, ProCelebrateFragment.class, null, holder);
        shadowOf(Looper.getMainLooper()).idle();

        FragmentNavigator.popFragment(saved, NoAdFragment.class);
        Fragment offer = saved.getSupportFragmentManager().findFragmentByTag(NoAdFragment.class.getName());
        runUntil(() -> !offer.isAdded());
        assertFalse(offer.isAdded());
        assertTrue(celebration(saved) != null && celebration(saved).isAdded());
    }

    @Test
    public void aLockedResultImageUnlocksWithProStored() throws Exception {
        AppDataStore.setValue(AppDataStore.StyleKeys.getProKey(), false);
        String url = BackendServer.start().baseUrl() + "images/none.png";
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class).setup().get();
        result.showResult(new ApiResult<>(0, "", new ResultData("t", 0, Arrays.asList(url, url))));

        // The second image is past the free limit: locked while unpaid.
        new ResultPreviewClickListener(result.resultAdapter, 1).onClick(result.getVb().rivPreview);
        assertEquals(View.VISIBLE, result.getVb().layoutLock.getVisibility());
        assertFalse(result.getVb().ivLogo.getVisibility() == View.GONE);

        AppDataStore.setValue(AppDataStore.StyleKeys.getProKey(), true);
        new ResultPreviewClickListener(result.resultAdapter, 1).onClick(result.getVb().rivPreview);
        assertEquals(View.GONE, result.getVb().layoutLock.getVisibility());
    }
}
