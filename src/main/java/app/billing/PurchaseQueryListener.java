package app.billing;

import strings.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PurchaseQueryListener implements com.android.billingclient.api.PurchasesResponseListener
{

    public final BillingManager manager;
    public final ArrayList purchases;

    public PurchaseQueryListener(BillingManager manager, ArrayList purchases)
    {
        this.manager = manager;
        this.purchases = purchases;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list)
    {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult1");

        int i = billingResult.getResponseCode();
        if (i != 0)
        {
            PurchaseQueryCallback callback = manager.purchaseListener;
            if (callback != null)
                callback.a(purchases, i);
        }
        else
        {
            Intrinsics.checkNotNull(list);
            purchases.addAll(list);

            Iterator iterator = purchases.iterator();
            ArrayList arrayList1 = new ArrayList();
            while (iterator.hasNext())
            {
                Purchase purchase = (Purchase) iterator.next();

                // raw state 4 maps to 2, every other state to 1; only state 1 is kept
                int state = purchase.getPurchaseState();

                if (state != 1)
                {
                    if (state != 2)
                        continue;

                    String tag = BillingManager.TAG;
                    List products = purchase.getProducts();
                    String msg = StringDecoder.d("", "") + products;
                    Intrinsics.checkNotNullParameter(tag, "tag");
                    Intrinsics.checkNotNullParameter(msg, "msg");
                    continue;
                }

                arrayList1.add(purchase);
            }

            manager.processPurchases(arrayList1);
            PurchaseQueryCallback callback = manager.purchaseListener;
            if (callback != null)
            {
                callback.a(arrayList1, i);

            }
        }
    }
}
