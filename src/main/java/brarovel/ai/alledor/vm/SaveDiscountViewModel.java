/*
 * Looks up two yearly discount offers, keeps the discount30-free3 one in discountPlan, and sends
 * both promotion prices as one event under request code 55.
 */
package brarovel.ai.alledor.vm;

import billing.Offerings;

import android.app.Application;

import products.ProductCatalog;
import products.ProductDetail;

import kotlin.jvm.internal.Intrinsics;

public final class SaveDiscountViewModel extends BaseViewModel {
    public ProductDetail discountPlan;
    public final int requestCode;

    public SaveDiscountViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "app");
        this.requestCode = 55;
    }

    public final void loadDiscountPlans(Offerings offerings) {
        this.discountPlan = ProductCatalog.find(offerings, "yearly", "discount30-free3");
        ProductDetail discount70 = ProductCatalog.find(offerings, "yearly", "discount70");

        // A missing offer yields an empty string, so the event always carries two strings with
        // discount30-free3 first.
        Object[] args = {
                this.discountPlan != null ? this.discountPlan.promotionPrice : "",
                discount70 != null ? discount70.promotionPrice : ""
        };
        sendEvent(this.requestCode, args);
    }
}
