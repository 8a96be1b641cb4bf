package app.billing;

import kotlin.jvm.internal.Intrinsics;

import com.android.billingclient.api.BillingResult;

import java.util.List;

public final class PurchaseUpdateListener implements com.android.billingclient.api.PurchasesUpdatedListener
{

    public final BillingManager manager;
    public final PurchaseUpdateCallback listener;

    public PurchaseUpdateListener(BillingManager manager, PurchaseUpdateCallback listener)
    {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List list)
    {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        manager.processPurchases(list);
        listener.a(billingResult, list);
    }
}
