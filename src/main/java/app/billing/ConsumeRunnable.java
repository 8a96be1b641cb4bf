package app.billing;

import app.glue.BillingResultHandler;

import billingapi.BillingClient;
import strings.StringDecoder;

import billingparams.PurchaseTokenParams;

import kotlin.jvm.internal.Intrinsics;

public final class ConsumeRunnable implements Runnable
{

    public final String purchaseToken;
    public final BillingManager manager;
    public final BillingResultHandler callback;

    public ConsumeRunnable(String purchaseToken, BillingManager manager, BillingResultHandler callback)
    {
        this.purchaseToken = purchaseToken;
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void run()
    {
        String str = purchaseToken;
        if (str != null)
        {
            PurchaseTokenParams params = new PurchaseTokenParams();
            params.a = str;
            BillingClient billingClient = manager.billingClient;
            if (billingClient != null)
                billingClient.b(callback, params);
            else
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.d("", ""));
        }
        else
            throw new IllegalArgumentException("");
    }
}
