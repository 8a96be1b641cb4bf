package app.billing;

import app.glue.BillingResultHandler;

import com.android.billingclient.api.BillingClient;
import strings.StringDecoder;

import com.android.billingclient.api.ConsumeParams;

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
            ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(str).build();
            BillingClient billingClient = manager.billingClient;
            if (billingClient != null)
                billingClient.consumeAsync(params, callback);
            else
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.d("", ""));
        }
        else
            throw new IllegalArgumentException("");
    }
}
