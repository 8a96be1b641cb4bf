package app.billing;

import strings.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class ProductDetailsQuery implements Runnable
{

    public final List skus;
    public final String productType;
    public final BillingManager manager;
    public final com.android.billingclient.api.ProductDetailsResponseListener listener;

    public ProductDetailsQuery(List list, String productType, BillingManager manager, com.android.billingclient.api.ProductDetailsResponseListener listener)
    {
        this.skus = list;
        this.productType = productType;
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public final void run()
    {
        if (skus.isEmpty())
            return;

        ArrayList arrayList = new ArrayList();
        Iterator iterator = skus.iterator();
        while (iterator.hasNext())
        {
            String sku = (String) iterator.next();
            QueryProductDetailsParams.Product.Builder productBuilder = QueryProductDetailsParams.Product.newBuilder();
            productBuilder.setProductId(sku);
            productBuilder.setProductType(productType);

            arrayList.add(productBuilder.build());
        }

        QueryProductDetailsParams.Builder builder = QueryProductDetailsParams.newBuilder();
        builder.setProductList(arrayList);

        QueryProductDetailsParams params = builder.build();
        com.android.billingclient.api.BillingClient billingClient = manager.billingClient;
        if (billingClient != null)
            billingClient.queryProductDetailsAsync(params, new callbacks.ProductDetailsCallbackWrapper(manager, listener));
        else
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.d("", ""));
    }
}
