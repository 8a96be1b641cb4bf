/*
 * Looks up two yearly discount offers, keeps the discount30-free3 one in discountPlan, and sends
 * both promotion prices as one event under request code 55.
 */
package brarovel.ai.alledor.vm;

import com.android.billingclient.api.ProductDetails;

import android.app.Application;

import app.pricing.BillingResultLogger;
import app.pricing.BillingProduct;

import kotlin.jvm.internal.Intrinsics;

public final class SaveDiscountViewModel extends BaseViewModel {
    public BillingProduct discountPlan;
    public final int requestCode;

    public SaveDiscountViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "app");
        this.requestCode = 55;
    }

    public final void loadDiscountPlans(ProductDetails offerings) {
        this.discountPlan = BillingResultLogger.findOffer(offerings, "yearly", "discount30-free3");
        BillingProduct discount70 = BillingResultLogger.findOffer(offerings, "yearly", "discount70");

        // A missing offer yields an empty string, so the event always carries two strings with
        // discount30-free3 first.
        Object[] args = {
                this.discountPlan != null ? this.discountPlan.formattedPrice : "",
                discount70 != null ? discount70.formattedPrice : ""
        };
        sendEvent(this.requestCode, args);
    }
}
