package brarovel.ai.alledor.vm;

import android.app.Application;

import app.pricing.BillingResultLogger;
import app.pricing.BillingProduct;

import com.android.billingclient.api.ProductDetails;

public final class DiscountViewModel extends BaseViewModel {

    public final int discountRequestCode;
    public BillingProduct discountInfo;

    public DiscountViewModel(Application app) {
        super(app);
        this.discountRequestCode = 55;
    }

    public final void loadDiscount(ProductDetails offerings) {
        BillingProduct discountProduct = BillingResultLogger.findOffer(offerings, "yearly", "discount25-free3");
        if (discountProduct == null) {
            discountProduct = BillingResultLogger.findOffer(offerings, "yearly", "discount25");
        }
        this.discountInfo = discountProduct;
        int trialDays = discountProduct != null ? discountProduct.trialDays : 0;
        sendEvent(this.discountRequestCode, new Object[]{Boolean.valueOf(trialDays > 0)});
    }
}
