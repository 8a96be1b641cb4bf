package app.billing;

import strings.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.internal.play_billing.zzbw;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class ProductDetailsQuery implements Runnable
{

    public final List skus;
    public final String productType;
    public final BillingManager manager;
    public final billingapi.ProductDetailsResponseListener listener;

    public ProductDetailsQuery(List list, String productType, BillingManager manager, billingapi.ProductDetailsResponseListener listener)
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
            billingapi.QueryProductDetailsParams.Product.ProductBuilder productBuilder = new billingapi.QueryProductDetailsParams.Product.ProductBuilder();
            productBuilder.a = sku;
            productBuilder.b = productType;
            if ("first_party".equals(productBuilder.b))
                throw new IllegalArgumentException("Serialized doc id must be provided for first party products.");

            if (productBuilder.a == null)
                throw new IllegalArgumentException("Product id must be provided.");

            arrayList.add(new billingapi.QueryProductDetailsParams.Product(productBuilder));
        }

        billingapi.QueryProductDetailsParams.QueryProductDetailsBuilder builder = new billingapi.QueryProductDetailsParams.QueryProductDetailsBuilder();
        if (arrayList.isEmpty())
            throw new IllegalArgumentException("Product list cannot be empty.");

        HashSet hashSet = new HashSet();
        iterator = arrayList.iterator();
        while (iterator.hasNext())
        {
            billingapi.QueryProductDetailsParams.Product product = (billingapi.QueryProductDetailsParams.Product) iterator.next();
            if (!"play_pass_subs".equals(product.b))
                hashSet.add(product.b);
        }

        if (((HashSet<?>) hashSet).size() > 1)
            throw new IllegalArgumentException("All products should be of the same product type.");

        builder.a = zzbw.zzj(arrayList);
        if (builder.a == null)
            throw new IllegalArgumentException("Product list must be set to a non empty list.");

        billingapi.QueryProductDetailsParams params = new billingapi.QueryProductDetailsParams(builder);
        billingapi.BillingClient billingClient = manager.billingClient;
        if (billingClient != null)
            billingClient.d(params, new callbacks.ProductDetailsCallbackWrapper(manager, listener));
        else
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.d("", ""));
    }
}
