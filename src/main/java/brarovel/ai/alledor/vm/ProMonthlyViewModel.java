/*
 * Loads the monthly subscription price and trial length and sends them to the screen as one
 * two-value event under requestCode. refreshPrices can first send cached preference values. It
 * then uses the vip offerings if they are loaded, or otherwise starts a fetch and registers a
 * PurchaseListener. applyMonthlyPlan picks the plan, stores it in selectedPlan and sends the final
 * values.
 */
package brarovel.ai.alledor.vm;

import com.android.billingclient.api.ProductDetails;

import app.ui.misc.PromotionConfig;

import handlers.PurchaseListener;

import android.app.Application;

import androidx.datastore.preferences.core.Preferences;

import app.pricing.BillingResultLogger;
import app.pricing.BillingProduct;

import core.ActionGate;

import app.billing.MivoViaManager;
import app.billing.SkuKey;

import kotlin.jvm.internal.Intrinsics;

public final class ProMonthlyViewModel extends BaseViewModel {
    /**
     * Derived from this object's hashCode, so the code varies from one instance to another.
     */
    public final int requestCode = hashCode() + 40961;
    public BillingProduct selectedPlan;

    public ProMonthlyViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "app");
    }

    public final void refreshPrices(boolean z) {
        if (z) {
            // Show the cached values until the offerings are loaded
            ActionGate actionGate = ActionGate.instance;
            actionGate.getClass();
            String monthlyPrice = (String) ActionGate.getString(ActionGate.PrefKeys.monthlyPriceKey(), "$8.99");
            actionGate.getClass();
            int remainingTrialDays = ActionGate.getInt(ActionGate.PrefKeys.trialDaysKey(), 3);
            Object[] args = {monthlyPrice, Integer.valueOf(remainingTrialDays)};
            sendEvent(this.requestCode, args);
        }
        String tag = MivoViaManager.TAG;
        // When the offerings are missing, a fetch starts and the new listener replaces any earlier
        // one on SubscriptionManager. In that case this method does not call applyMonthlyPlan
        // itself.
        ProductDetails offerings = MivoViaManager.getProduct("vip");
        if (offerings == null) {
            MivoViaManager.queryProducts();
            MivoViaManager.listener = new PurchaseListener(this);
            return;
        }
        applyMonthlyPlan(offerings);
    }

    public final void applyMonthlyPlan(ProductDetails offerings) {
        SkuKey billingConfig = PromotionConfig.loadPromotion();
        // Starts from the monthly plan under offer free3 and swaps in the configured offer only
        // when monthlyOfferId is non-empty and that offer exists.
        BillingProduct plan = BillingResultLogger.findOffer(offerings, "monthly", "free3");
        String monthlyOffer = billingConfig.value;
        if (monthlyOffer.length() != 0) {
            BillingProduct customPlan = BillingResultLogger.findOffer(offerings, "monthly", monthlyOffer);
            if (customPlan != null) {
                plan = customPlan;
            }
        }
        this.selectedPlan = plan;
        // With no plan, the trial length is 0 and the price falls back to the stored monthly
        // price, or to the empty string if none is stored.
        int discount = plan != null ? plan.trialDays : 0;
        String price;
        if (plan != null) {
            price = plan.originalPrice;
        } else {
            ActionGate actionGate = ActionGate.instance;
            actionGate.getClass();
            Preferences.Key prefKey = ActionGate.PrefKeys.monthlyPriceKey();
            actionGate.getClass();
            price = "";
            String storedPrice = ActionGate.getString(prefKey, "");
            if (storedPrice != null) {
                price = storedPrice;
            }
        }

        Object[] args = {price, Integer.valueOf(discount)};
        sendEvent(this.requestCode, args);
    }
}
