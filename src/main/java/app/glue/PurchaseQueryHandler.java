/*
 * Caches prices from a product details query in AppDataStore and then passes the query result on.
 * Each returned product's id is compared, in order, with a chain of ids produced by
 * StringDecoder.decode. The first four ids store the one-time purchase formatted price under the
 * first to fourth in-app price keys. The next nine store the formatted price of the offer found by
 * BillingResultLogger.findOffer under the first to ninth plan price keys. Afterwards the unchanged
 * result and list go to MivoViaManager.listener if one is set, and as a listener event the class
 * only null-checks its listener.
 */
package app.glue;

import java.util.List;

import app.billing.MivoViaManager;
import app.billing.ProductDetailsListener;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import app.model.AppDataStore;
import androidx.datastore.preferences.core.Preferences;
import app.pricing.BillingProduct;
import app.pricing.BillingResultLogger;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import strings.StringDecoder;
import com.android.billingclient.api.BillingResult;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseQueryHandler implements ListenerSet.Event, ProductDetailsResponseListener {
    @Override
    public void invoke(Object obj) {
        // nothing is notified; the call only rejects a null listener
        ((AnalyticsListener) obj).getClass();
    }

    @Override
    public void onProductDetailsResponse(BillingResult result, List<ProductDetails> detailsList) {
        // Both arguments are null-checked first, so a null list fails here before any price is
        // saved.
        Intrinsics.checkNotNullParameter(result, "");
        Intrinsics.checkNotNullExpressionValue(detailsList, "");
        // Each product is handled on its own, and one whose id matches no entry in the chain is
        // skipped without saving anything.
        for (ProductDetails productDetails : detailsList) {
            // Kotlin null-check on each element; a null entry throws before its id is read,
            // aborting the rest of the loop.
            Intrinsics.checkNotNull(productDetails);
            String productId = productDetails.getProductId();
            Intrinsics.checkNotNullExpressionValue(productId, "");
            // Looked up for every product, though only the plan branches read it; a null result
            // makes them fall back to a decoded default price.
            BillingProduct priceAmountMicros = BillingResultLogger.findOffer(productDetails, productId, null);
            // Ids are tested in chain order and only the first equal one wins, so a product saves
            // under at most one key per call.
            if (productId.equals(StringDecoder.decode("", ""))) {
                ProductDetails.OneTimePurchaseOfferDetails offer = productDetails.getOneTimePurchaseOfferDetails();
                String price;
                // Falls back to a decoded default when the product has no one-time offer or that
                // offer has no formatted price. The assignment inside the condition keeps the real
                // price when both exist.
                if (offer == null || (price = offer.getFormattedPrice()) == null) {
                    price = StringDecoder.decode("", "");
                }
                AppDataStore store = AppDataStore.INSTANCE;
                store.getClass();
                // Stored under the first in-app price key; the next three branches repeat this
                // fallback and save for the second to fourth keys.
                AppDataStore.save((Preferences.Key) AppDataStore.StyleKeys.firstInAppPrice.getValue(), price);
            } else if (productId.equals(StringDecoder.decode("", ""))) {
                ProductDetails.OneTimePurchaseOfferDetails offer = productDetails.getOneTimePurchaseOfferDetails();
                String price;
                if (offer == null || (price = offer.getFormattedPrice()) == null) {
                    price = StringDecoder.decode("", "");
                }
                AppDataStore store = AppDataStore.INSTANCE;
                store.getClass();
                AppDataStore.save((Preferences.Key) AppDataStore.StyleKeys.secondInAppPrice.getValue(), price);
            } else if (productId.equals(StringDecoder.decode("", ""))) {
                ProductDetails.OneTimePurchaseOfferDetails offer = productDetails.getOneTimePurchaseOfferDetails();
                String price;
                if (offer == null || (price = offer.getFormattedPrice()) == null) {
                    price = StringDecoder.decode("", "");
                }
                AppDataStore store = AppDataStore.INSTANCE;
                store.getClass();
                AppDataStore.save((Preferences.Key) AppDataStore.StyleKeys.thirdInAppPrice.getValue(), price);
            } else if (productId.equals(StringDecoder.decode("", ""))) {
                ProductDetails.OneTimePurchaseOfferDetails offer = productDetails.getOneTimePurchaseOfferDetails();
                String price;
                if (offer == null || (price = offer.getFormattedPrice()) == null) {
                    price = StringDecoder.decode("", "");
                }
                AppDataStore store = AppDataStore.INSTANCE;
                store.getClass();
                AppDataStore.save((Preferences.Key) AppDataStore.StyleKeys.fourthInAppPrice.getValue(), price);
            } else if (productId.equals(StringDecoder.decode("", ""))) {
                // Plan branches take the formatted price from the findOffer result and fall back
                // to a decoded default when no offer was found. This repeats for the second to
                // ninth plan keys.
                String price = priceAmountMicros != null ? priceAmountMicros.formattedPrice : StringDecoder.decode("", "");
                AppDataStore store = AppDataStore.INSTANCE;
                store.getClass();
                AppDataStore.save((Preferences.Key) AppDataStore.StyleKeys.firstPlanPrice.getValue(), price);
            } else if (productId.equals(StringDecoder.decode("", ""))) {
                String price = priceAmountMicros != null ? priceAmountMicros.formattedPrice : StringDecoder.decode("", "");
                AppDataStore store = AppDataStore.INSTANCE;
                store.getClass();
                AppDataStore.save((Preferences.Key) AppDataStore.StyleKeys.secondPlanPrice.getValue(), price);
            } else if (productId.equals(StringDecoder.decode("", ""))) {
                String price = priceAmountMicros != null ? priceAmountMicros.formattedPrice : StringDecoder.decode("", "");
                AppDataStore store = AppDataStore.INSTANCE;
                store.getClass();
                AppDataStore.save((Preferences.Key) AppDataStore.StyleKeys.thirdPlanPrice.getValue(), price);
            } else if (productId.equals(StringDecoder.decode("", ""))) {
                String price = priceAmountMicros != null ? priceAmountMicros.formattedPrice : StringDecoder.decode("", "");
                AppDataStore store = AppDataStore.INSTANCE;
                store.getClass();
                AppDataStore.save((Preferences.Key) AppDataStore.StyleKeys.fourthPlanPrice.getValue(), price);
            } else if (productId.equals(StringDecoder.decode("", ""))) {
                String price = priceAmountMicros != null ? priceAmountMicros.formattedPrice : StringDecoder.decode("", "");
                AppDataStore store = AppDataStore.INSTANCE;
                store.getClass();
                AppDataStore.save((Preferences.Key) AppDataStore.StyleKeys.fifthPlanPrice.getValue(), price);
            } else if (productId.equals(StringDecoder.decode("", ""))) {
                String price = priceAmountMicros != null ? priceAmountMicros.formattedPrice : StringDecoder.decode("", "");
                AppDataStore store = AppDataStore.INSTANCE;
                store.getClass();
                AppDataStore.save((Preferences.Key) AppDataStore.StyleKeys.sixthPlanPrice.getValue(), price);
            } else if (productId.equals(StringDecoder.decode("", ""))) {
                String price = priceAmountMicros != null ? priceAmountMicros.formattedPrice : StringDecoder.decode("", "");
                AppDataStore store = AppDataStore.INSTANCE;
                store.getClass();
                AppDataStore.save((Preferences.Key) AppDataStore.StyleKeys.seventhPlanPrice.getValue(), price);
            } else if (productId.equals(StringDecoder.decode("", ""))) {
                String price = priceAmountMicros != null ? priceAmountMicros.formattedPrice : StringDecoder.decode("", "");
                AppDataStore store = AppDataStore.INSTANCE;
                store.getClass();
                AppDataStore.save((Preferences.Key) AppDataStore.StyleKeys.eighthPlanPrice.getValue(), price);
            } else if (productId.equals(StringDecoder.decode("", ""))) {
                String price = priceAmountMicros != null ? priceAmountMicros.formattedPrice : StringDecoder.decode("", "");
                AppDataStore store = AppDataStore.INSTANCE;
                store.getClass();
                AppDataStore.save((Preferences.Key) AppDataStore.StyleKeys.ninthPlanPrice.getValue(), price);
            }
        }
        // Runs whether or not any id matched, so the listener gets the full original list and
        // result; nothing is sent when no listener is set.
        ProductDetailsListener productDetailsListener = MivoViaManager.listener;
        if (productDetailsListener != null) {
            productDetailsListener.onProductDetailsResponse(result, detailsList);
        }
    }

    /**
     * No state is kept; each call works only from its arguments and the shared AppDataStore and
     * MivoViaManager.
     */
    public PurchaseQueryHandler() {
    }
}
