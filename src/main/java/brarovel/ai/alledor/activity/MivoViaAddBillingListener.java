package brarovel.ai.alledor.activity;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;

import java.util.List;

import app.billing.ProductDetailsListener;
import app.mivovia.ui.PurchaseUpdateListener;

/** A pack was tapped before its product was known: the next product answer fills the screen's packs. */
public final class MivoViaAddBillingListener implements ProductDetailsListener {
    public final MivoViaAddActivity activity;

    public MivoViaAddBillingListener(MivoViaAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            new PurchaseUpdateListener(activity.getVm()).onProductDetailsResponse(billingResult, productDetailsList);
        }
    }
}
