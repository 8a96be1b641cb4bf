package brarovel.ai.alledor.vm;

import android.app.Application;

import billing.ProductCatalog;
import billing.ProductDetail;

import purchase.Offerings;

public final class DiscountViewModel extends BaseViewModel {

    public final int discountRequestCode;
    public ProductDetail discountInfo;

    public DiscountViewModel(Application app) {
        super(app);
        this.discountRequestCode = 55;
    }

    public final void loadDiscount(Offerings offerings) {
        ProductDetail discountProduct = ProductCatalog.find(offerings, "yearly", "discount25-free3");
        if (discountProduct == null) {
            discountProduct = ProductCatalog.find(offerings, "yearly", "discount25");
        }
        this.discountInfo = discountProduct;
        int trialDays = discountProduct != null ? discountProduct.freeTrialDays : 0;
        sendEvent(this.discountRequestCode, new Object[]{Boolean.valueOf(trialDays > 0)});
    }
}
