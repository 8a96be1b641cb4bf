/*
 * Waits for a product details response, then fetches the "vip" subscription from MivoViaManager
 * and hands it to loadPlans. If the product is absent, nothing happens.
 */
package handlers;

import app.billing.MivoViaManager;
import app.billing.ProductDetailsListener;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;

import java.util.List;

import brarovel.ai.alledor.vm.ProViewModel;

/** When the "vip" subscription has been loaded, lets the view model pick its plans. */
public final class PurchaseStateListener implements ProductDetailsListener {
    public final ProViewModel viewModel;

    public PurchaseStateListener(ProViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        // Neither the billing result nor the delivered list is read. The lookup by id is the only
        // source of the product.
        ProductDetails offerings = MivoViaManager.getProduct("vip");
        if (offerings != null)
            viewModel.loadPlans(offerings);
    }
}
