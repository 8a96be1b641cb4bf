/*
 * Saves the prices, trial days and offer labels of one product from a product details query into
 * AppDataStore. It logs the response code. Only for code 0 and a non-empty list does it search for
 * the product whose id equals a decoded id, filling each value from BillingResultLogger.findOffer.
 * The result and list then go to MivoViaManager.listener if one is set, except when no product
 * matched. The class also holds a listener event that only null-checks its listener and a static
 * flag helper.
 */
package app.glue;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.Iterator;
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
import app.util.Logger2;
import com.android.billingclient.api.BillingResult;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseUpdateHandler implements ListenerSet.Event, ProductDetailsResponseListener {
    /**
     * Null-checks the inflater and the view group, using the two strings as the reported names,
     * then unboxes the flag; a null flag throws.
     */
    public static boolean passThroughFlag(Boolean bool, LayoutInflater layoutInflater, String str, ViewGroup viewGroup, String str2) {
        boolean value = bool;
        Intrinsics.checkNotNullParameter(layoutInflater, str);
        Intrinsics.checkNotNullParameter(viewGroup, str2);
        return value;
    }

    @Override
    public void invoke(Object obj) {
        // nothing is notified; the call only rejects a null listener
        ((AnalyticsListener) obj).getClass();
    }

    @Override
    public void onProductDetailsResponse(BillingResult result, List<ProductDetails> detailsList) {
        Intrinsics.checkNotNullParameter(result, "");
        int responseCode = result.getResponseCode();
        Logger2.debug(MivoViaManager.TAG, StringDecoder.decode("", "") + responseCode);
        // 0 is the billing OK code; any other code stores nothing but still reaches the listener
        // below.
        if (responseCode == 0) {
            Intrinsics.checkNotNullExpressionValue(detailsList, "");
            if (!detailsList.isEmpty()) {
                // find the product with the expected id
                Iterator<ProductDetails> it = detailsList.iterator();
                Object match;
                // Stops at the first product with the decoded id. When the list runs out, match is
                // reset to null instead of keeping the last product.
                do {
                    if (!it.hasNext()) {
                        match = null;
                        break;
                    }
                    match = it.next();
                } while (!Intrinsics.areEqual(((ProductDetails) match).getProductId(), StringDecoder.decode("", "")));
                ProductDetails productDetails = (ProductDetails) match;
                // No matching product ends the call here, so in this case the listener is not
                // told.
                if (productDetails == null) {
                    return;
                }
                // The main plan, the alternate plan and the first offer retry with a different
                // argument pair when the first lookup gives null; the second and third offers have
                // no retry.
                BillingProduct mainPlan = BillingResultLogger.findOffer(productDetails, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                if (mainPlan == null) {
                    mainPlan = BillingResultLogger.findOffer(productDetails, StringDecoder.decode("", ""), null);
                }
                BillingProduct altPlan = BillingResultLogger.findOffer(productDetails, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                if (altPlan == null) {
                    altPlan = BillingResultLogger.findOffer(productDetails, StringDecoder.decode("", ""), null);
                }
                BillingProduct firstOffer = BillingResultLogger.findOffer(productDetails, StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));
                if (firstOffer == null) {
                    firstOffer = BillingResultLogger.findOffer(productDetails, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                }
                BillingProduct secondOffer = BillingResultLogger.findOffer(productDetails, StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));
                BillingProduct thirdOffer = BillingResultLogger.findOffer(productDetails, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                AppDataStore store = AppDataStore.INSTANCE;
                Preferences.Key mainPriceKey = (Preferences.Key) AppDataStore.StyleKeys.mainPlanPrice.getValue();
                // A missing offer saves an empty string for prices and labels, 0 for trial days
                // and false for the trial flag, replacing whatever was stored before.
                String mainPrice = mainPlan != null ? mainPlan.formattedPrice : "";
                store.getClass();
                AppDataStore.save(mainPriceKey, mainPrice);
                AppDataStore.save((Preferences.Key) AppDataStore.StyleKeys.firstOfferLabel.getValue(), firstOffer != null ? firstOffer.label : "");
                AppDataStore.save((Preferences.Key) AppDataStore.StyleKeys.secondOfferLabel.getValue(), secondOffer != null ? secondOffer.label : "");
                AppDataStore.save((Preferences.Key) AppDataStore.StyleKeys.thirdOfferLabel.getValue(), thirdOffer != null ? thirdOffer.label : "");
                AppDataStore.save(AppDataStore.StyleKeys.mainPlanTrialDays(), mainPlan != null ? mainPlan.trialDays : 0);
                AppDataStore.save(AppDataStore.StyleKeys.altPlanTrialDays(), altPlan != null ? altPlan.trialDays : 0);
                // Example: a main plan with trialDays 7 saves true, while trialDays 0 or no main
                // plan saves false.
                AppDataStore.save((Preferences.Key) AppDataStore.StyleKeys.mainPlanHasTrial.getValue(), mainPlan != null && mainPlan.trialDays > 0);
                AppDataStore.save(AppDataStore.StyleKeys.altPlanPrice(), altPlan != null ? altPlan.formattedPrice : "");
            }
        }
        ProductDetailsListener productDetailsListener = MivoViaManager.listener;
        if (productDetailsListener != null) {
            // For non-OK codes the list is null-checked only here, so a null list then throws
            // instead of reaching the listener.
            Intrinsics.checkNotNullExpressionValue(detailsList, "");
            productDetailsListener.onProductDetailsResponse(result, detailsList);
        }
    }
}
