/*
 * Runs a Robolectric test in which the billing client inside the app's BillingManager is swapped,
 * by reflection, for PaidBillingClient, which answers the purchase flow and purchase queries with
 * one bought "vip" subscription and forwards every other call to the client it replaced. The test
 * first checks the unpaid state (logo shown, Pro flag unset) and loads the plans through
 * MivoViaManager and ProViewModel. It then swaps the client, buys, and idles the main looper so
 * the posted purchase reaches PurchaseUpdateListener. The swap comes after the product query, so
 * the plans come from the original client, and backToUnpaid puts that client back and clears the
 * Pro flag after each run.
 */
package brarovel.ai.alledor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.InAppMessageParams;
import com.android.billingclient.api.InAppMessageResponseListener;
import com.android.billingclient.api.PriceChangeConfirmationListener;
import com.android.billingclient.api.PriceChangeFlowParams;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchaseHistoryParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.billing.BillingManager;
import app.billing.MivoViaManager;
import app.billing.PurchaseUpdateListener;
import app.model.AppDataStore;
import brarovel.ai.alledor.vm.ProViewModel;

/**
 * Pro, paid: a test-only BillingClient (Play answering a bought "vip" subscription) takes the place of the billing
 * stand-in in the app's BillingManager (its billingClient member); the Pro screen's view model buys the yearly plan,
 * the app's purchase handling stores Pro, and the result screen drops its watermark.
 */
@RunWith(RobolectricTestRunner.class)
public class ProPaidTest {
    /** Play as a paying user sees it: the purchase flow ends with the "vip" subscription bought; the rest is the stand-in's. */
    static final class PaidBillingClient extends BillingClient {
        /**
         * The client being wrapped, which receives every call this class does not answer itself.
         */
        private final BillingClient standin;
        /**
         * Receives the purchase that launchBillingFlow reports, just as the manager's own listener
         * would.
         */
        private final PurchasesUpdatedListener listener;
        /**
         * The single purchase both launchBillingFlow and queryPurchasesAsync report: product
         * "vip", purchaseState 0, not yet acknowledged, parsed from JSON with an empty signature.
         */
        private final Purchase purchase;
        /**
         * Answers are posted to the main looper rather than given inline, so they arrive only once
         * the test idles that looper.
         */
        private final Handler main = new Handler(Looper.getMainLooper());

        PaidBillingClient(BillingClient standin, PurchasesUpdatedListener listener) throws Exception {
            this.standin = standin;
            this.listener = listener;
            this.purchase = new Purchase("{\"orderId\":\"GPA.0000-0000-0000-00000\",\"packageName\":\"brarovel.ai.alledor\","
                    + "\"productIds\":[\"vip\"],\"purchaseTime\":1700000000000,\"purchaseState\":0,"
                    + "\"purchaseToken\":\"paid-token\",\"autoRenewing\":true,\"acknowledged\":false}", "");
        }

        /**
         * A fresh OK result with an empty debug message, built anew for each answer.
         */
        private static BillingResult ok() {
            return BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).setDebugMessage("").build();
        }

        @Override
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            // The purchase is posted and OK is returned at once, so the caller sees the flow start
            // and the purchase follows when the looper runs.
            main.post(() -> listener.onPurchasesUpdated(ok(), Collections.singletonList(purchase)));
            return ok();
        }

        @Override
        public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener l) {
            // Reports the bought purchase as owned too, so a re-query after buying agrees with the
            // flow.
            main.post(() -> l.onQueryPurchasesResponse(ok(), Collections.singletonList(purchase)));
        }

        /**
         * The String overload forwards with null params, which the overload above ignores.
         */
        @Override public void queryPurchasesAsync(String type, PurchasesResponseListener l) { queryPurchasesAsync((QueryPurchasesParams) null, l); }
        /**
         * Connection, product details, history, acknowledge, consume and message calls all go to
         * the wrapped client unchanged.
         */
        @Override public int getConnectionState() { return standin.getConnectionState(); }
        @Override public boolean isReady() { return standin.isReady(); }
        @Override public BillingResult isFeatureSupported(String feature) { return standin.isFeatureSupported(feature); }
        @Override public void startConnection(BillingClientStateListener l) { standin.startConnection(l); }
        @Override public void endConnection() { standin.endConnection(); }
        @Override public void queryProductDetailsAsync(QueryProductDetailsParams p, ProductDetailsResponseListener l) { standin.queryProductDetailsAsync(p, l); }
        @Override public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams p, PurchaseHistoryResponseListener l) { standin.queryPurchaseHistoryAsync(p, l); }
        @Override public void queryPurchaseHistoryAsync(String type, PurchaseHistoryResponseListener l) { standin.queryPurchaseHistoryAsync(type, l); }
        @Override public void querySkuDetailsAsync(SkuDetailsParams p, SkuDetailsResponseListener l) { standin.querySkuDetailsAsync(p, l); }
        @Override public void acknowledgePurchase(AcknowledgePurchaseParams p, AcknowledgePurchaseResponseListener l) { standin.acknowledgePurchase(p, l); }
        @Override public void consumeAsync(ConsumeParams p, ConsumeResponseListener l) { standin.consumeAsync(p, l); }
        @Override public void launchPriceChangeConfirmationFlow(Activity a, PriceChangeFlowParams p, PriceChangeConfirmationListener l) { standin.launchPriceChangeConfirmationFlow(a, p, l); }
        @Override public BillingResult showInAppMessages(Activity a, InAppMessageParams p, InAppMessageResponseListener l) { return standin.showInAppMessages(a, p, l); }
    }

    private BillingManager manager;
    private BillingClient standin;

    /**
     * getField looks up a public field, inherited ones included, and the value is replaced in
     * place, so every later call by the manager goes to the given client.
     */
    static void setClient(BillingManager manager, BillingClient client) throws Exception {
        Field field = BillingManager.class.getField("billingClient");
        field.setAccessible(true);
        field.set(manager, client);
    }

    /**
     * standin is null when a test fails before the swap, and then the client is left alone; the
     * Pro flag is cleared in every case so the next test starts unpaid.
     */
    @After
    public void backToUnpaid() throws Exception {
        if (standin != null)
            setClient(manager, standin);
        AppDataStore.setValue(AppDataStore.StyleKeys.getProKey(), false);
    }

    @Test
    public void aBoughtYearlyPlanStoresProAndTheResultScreenDropsItsWatermark() throws Exception {
        // Clears any Pro flag left by another test before the result screen reads it.
        AppDataStore.setValue(AppDataStore.StyleKeys.getProKey(), false);
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class).setup().get();
        assertTrue(result.isLogoShown());

        // The billing manager connects and queries the owned subscriptions (none on the stand-in); the Pro screen's
        // view model loads the "vip" plans (ProActivity itself runs the signature check, which refuses this build).
        manager = MivoViaManager.getManager();
        MivoViaManager.queryProducts();
        // Runs the callbacks the billing connection and product query posted, so the plans exist
        // before the view model reads them.
        shadowOf(Looper.getMainLooper()).idle();
        ProViewModel vm = new ProViewModel(RuntimeEnvironment.getApplication());
        vm.updatePrices(false);
        assertNotNull(vm.yearlyPlan);
        // Nothing is bought yet, so Pro must still be unset here.
        assertFalse(AppDataStore.checkFlagSet());

        // Play answers the buy with the bought subscription, through the app's purchases-updated listener.
        standin = manager.billingClient;
        List<Purchase> reported = new ArrayList<>();
        // The lambda copies each reported purchase into reported, so the test can see what the
        // app's listener was handed.
        setClient(manager, new PaidBillingClient(standin, new PurchaseUpdateListener(manager, (r, list) -> reported.addAll(list))));
        vm.purchase(true, result);
        // Delivers the purchase posted by launchBillingFlow, and with it the app's handling that
        // stores Pro.
        shadowOf(Looper.getMainLooper()).idle();

        // get(0) throws if no purchase reached the listener.
        assertEquals(Collections.singletonList("vip"), reported.get(0).getProducts());
        assertTrue(AppDataStore.checkFlagSet());
        assertFalse(result.isLogoShown());
    }
}
