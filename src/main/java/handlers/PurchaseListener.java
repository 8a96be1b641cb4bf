/*
 * Waits for a product details response, then fetches the "vip" subscription from MivoViaManager
 * and passes it to applyMonthlyPlan. If the product is absent, nothing happens.
 */
package handlers;

import app.billing.MivoViaManager;
import app.billing.ProductDetailsListener;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;

import java.util.List;

import brarovel.ai.alledor.vm.ProMonthlyViewModel;

/** When the "vip" subscription has been loaded, applies its monthly plan to the view model. */
public final class PurchaseListener implements ProductDetailsListener {
    public final ProMonthlyViewModel viewModel;

    public PurchaseListener(ProMonthlyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        // The response code and the delivered list are not read. The product is found by id in
        // what MivoViaManager already holds.
        ProductDetails offerings = MivoViaManager.getProduct("vip");
        if (offerings != null)
            viewModel.applyMonthlyPlan(offerings);
    }
}
