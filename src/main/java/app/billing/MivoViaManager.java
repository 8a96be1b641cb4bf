package app.billing;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.Collections;
import java.util.List;

import app.glue.PurchaseQueryHandler;
import app.glue.PurchaseUpdateHandler;
import app.model.AppDataStore;

import app.pricing.BillingProduct;
import app.pricing.BillingResultLogger;
import brarovel.ai.alledor.MyApp;

/** The app's billing entry point: one BillingManager, the listener for product answers, and purchases. */
public final class MivoViaManager
{

    public static final String TAG = BillingManager.TAG;
    public static final String tag = TAG;
    // told about each product details answer
    public static ProductDetailsListener listener;
    private static BillingManager manager;

    public static synchronized BillingManager getManager()
    {
        if (manager == null)
            manager = new BillingManager(MyApp.instance, (billingResult, purchases) -> BillingResultLogger.b(billingResult));
        return manager;
    }

    // the product details of productId from the last query, or null
    public static ProductDetails getProduct(String productId)
    {
        return (ProductDetails) getManager().cache.get(productId);
    }

    // queries the "vip" subscription; PurchaseUpdateHandler stores its plan prices and tells the listener
    public static void queryProducts()
    {
        getManager().queryProductDetails(BillingClient.ProductType.SUBS, Collections.singletonList("vip"), new PurchaseUpdateHandler());
    }

    // a bought or restored "vip" subscription makes the user Pro: the stored Pro flag the app reads (watermark, ads, limits)
    public static void storePro(Purchase purchase)
    {
        if (purchase.getProducts().contains("vip"))
            AppDataStore.setValue(AppDataStore.StyleKeys.getProKey(), true);
    }

    // no screen waits for product answers any more
    public static void clearListener()
    {
        listener = null;
    }

    // queries one-time products; PurchaseQueryHandler stores their prices and tells the listener
    public static void queryInAppProducts(List<String> productIds)
    {
        getManager().queryProductDetails(BillingClient.ProductType.INAPP, productIds, new PurchaseQueryHandler());
    }

    public static void purchase(Activity activity, BillingProduct product)
    {
        getManager().launchPurchaseFlow(activity, product.productDetails, product.offerToken);
    }
}
