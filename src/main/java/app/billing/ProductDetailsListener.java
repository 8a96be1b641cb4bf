package app.billing;

import com.android.billingclient.api.ProductDetails;

import com.android.billingclient.api.BillingResult;

import java.util.List;

public
interface ProductDetailsListener
{
    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
