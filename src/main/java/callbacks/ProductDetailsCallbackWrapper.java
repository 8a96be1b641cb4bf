/*
 * Wraps a product-details listener. When an answer has response code 0, the Billing Library's OK,
 * each item is put into BillingManager's cache under its product id before the wrapped listener is
 * called.
 */
package callbacks;

import app.billing.BillingManager;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.List;

/** Keeps the queried product details in the manager's cache, by product id, then passes the answer on. */
public final class ProductDetailsCallbackWrapper implements ProductDetailsResponseListener {
    public final BillingManager manager;
    public final ProductDetailsResponseListener listener;

    public ProductDetailsCallbackWrapper(BillingManager manager, ProductDetailsResponseListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        if (billingResult.getResponseCode() == 0) {
            for (ProductDetails productDetails : productDetailsList)
                manager.cache.put(productDetails.getProductId(), productDetails);
        }
        // Called for every answer, failed ones too, and after caching, so the listener can already
        // read the new details from the cache.
        listener.onProductDetailsResponse(billingResult, productDetailsList);
    }
}
