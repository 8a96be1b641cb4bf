// Stand-in for the Google Play Billing service behind com.android.billingclient's BillingClient (the served library can't bind Play here): products and prices, answers UNPAID.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * A BillingClient that answers on the main thread like the library: the connection is ready, the "vip"
 * subscription has a yearly plan (with a 3-day free-trial offer) and a monthly plan, the video packs are one-time
 * products (1 and 5 videos, plain and Pro), a query answers with all of them, and nothing is ever bought: a
 * purchase flow ends USER_CANCELED with no purchase, and there is nothing to restore.
 */
public final class StandinBillingClient extends BillingClient {
    static final String VIP = "{\"productId\":\"vip\",\"type\":\"subs\",\"title\":\"Pro\",\"name\":\"Pro\",\"description\":\"\","
            + "\"skuDetailsToken\":\"standin\",\"subscriptionOfferDetails\":["
            + "{\"basePlanId\":\"yearly\",\"offerId\":\"freetrail3\",\"offerIdToken\":\"yearly-freetrail3\",\"offerTags\":[],\"pricingPhases\":["
            + "{\"priceAmountMicros\":0,\"priceCurrencyCode\":\"USD\",\"formattedPrice\":\"Free\",\"billingPeriod\":\"P3D\",\"recurrenceMode\":2,\"billingCycleCount\":1},"
            + "{\"priceAmountMicros\":39990000,\"priceCurrencyCode\":\"USD\",\"formattedPrice\":\"$39.99\",\"billingPeriod\":\"P1Y\",\"recurrenceMode\":1,\"billingCycleCount\":0}]},"
            + "{\"basePlanId\":\"yearly\",\"offerIdToken\":\"yearly\",\"offerTags\":[],\"pricingPhases\":["
            + "{\"priceAmountMicros\":39990000,\"priceCurrencyCode\":\"USD\",\"formattedPrice\":\"$39.99\",\"billingPeriod\":\"P1Y\",\"recurrenceMode\":1,\"billingCycleCount\":0}]},"
            + "{\"basePlanId\":\"monthly\",\"offerIdToken\":\"monthly\",\"offerTags\":[],\"pricingPhases\":["
            + "{\"priceAmountMicros\":7990000,\"priceCurrencyCode\":\"USD\",\"formattedPrice\":\"$7.99\",\"billingPeriod\":\"P1M\",\"recurrenceMode\":1,\"billingCycleCount\":0}]}]}";

    // the video packs at the prices the app shows before Play answers (PurchaseUpdateListener)
    static final String[][] VIDEO_PACKS = {
            {"ai_video_1", "2190000", "$2.19"}, {"ai_video_1_pro", "1990000", "$1.99"},
            {"ai_video_5", "8190000", "$8.19"}, {"ai_video_5_pro", "5790000", "$5.79"}};

    static String oneTimeProduct(String id, String micros, String price) {
        return "{\"productId\":\"" + id + "\",\"type\":\"inapp\",\"title\":\"" + id + "\",\"name\":\"" + id + "\",\"description\":\"\","
                + "\"skuDetailsToken\":\"standin\",\"oneTimePurchaseOfferDetails\":{\"priceAmountMicros\":" + micros
                + ",\"priceCurrencyCode\":\"USD\",\"formattedPrice\":\"" + price + "\",\"offerIdToken\":\"" + id + "\"}}";
    }

    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready;

    public StandinBillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage("").build();
    }

    @Override public int getConnectionState() { return ready ? ConnectionState.CONNECTED : ConnectionState.DISCONNECTED; }
    @Override public boolean isReady() { return ready; }
    /**
     * Answers OK for any feature string, whereas the library's answer depends on the feature asked
     * about and the Play Store on the device.
     */
    @Override public BillingResult isFeatureSupported(String feature) { return result(BillingResponseCode.OK); }

    @Override
    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        // Nothing is bound here, so ready turns true before the posted setup callback even runs;
        // the library becomes ready only after it has connected to the Play service.
        main.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK)));
    }

    @Override public void endConnection() { ready = false; }

    @Override
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener l) {
        main.post(() -> {
            List<ProductDetails> list = new ArrayList<>();
            try {
                list.add(new ProductDetails(VIP));
                for (String[] pack : VIDEO_PACKS)
                    list.add(new ProductDetails(oneTimeProduct(pack[0], pack[1], pack[2])));
            } catch (org.json.JSONException e) {
                throw new IllegalStateException(e);
            }
            l.onProductDetailsResponse(result(BillingResponseCode.OK), list);
        });
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // No purchase screen opens and the activity and params are unused; the library shows the
        // Play purchase sheet and reports what the user did there.
        main.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null));
        return result(BillingResponseCode.OK);
    }

    @Override
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener l) {
        main.post(() -> l.onQueryPurchasesResponse(result(BillingResponseCode.OK), new ArrayList<>()));
    }

    @Override
    public void queryPurchasesAsync(String type, PurchasesResponseListener l) {
        queryPurchasesAsync((QueryPurchasesParams) null, l);
    }

    @Override
    public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener l) {
        main.post(() -> l.onPurchaseHistoryResponse(result(BillingResponseCode.OK), new ArrayList<>()));
    }

    @Override
    public void queryPurchaseHistoryAsync(String type, PurchaseHistoryResponseListener l) {
        queryPurchaseHistoryAsync((QueryPurchaseHistoryParams) null, l);
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener l) {
        main.post(() -> l.onSkuDetailsResponse(result(BillingResponseCode.OK), new ArrayList<>()));
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener l) {
        main.post(() -> l.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK)));
    }

    @Override
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener l) {
        // Nothing is consumed: the token from params is only echoed back with OK.
        main.post(() -> l.onConsumeResponse(result(BillingResponseCode.OK), params.getPurchaseToken()));
    }

    @Override
    public void launchPriceChangeConfirmationFlow(Activity activity, PriceChangeFlowParams params, PriceChangeConfirmationListener l) {
        main.post(() -> l.onPriceChangeConfirmationResult(result(BillingResponseCode.FEATURE_NOT_SUPPORTED)));
    }

    @Override
    public BillingResult showInAppMessages(Activity activity, InAppMessageParams params, InAppMessageResponseListener l) {
        // The listener is never called.
        return result(BillingResponseCode.FEATURE_NOT_SUPPORTED);
    }
}
