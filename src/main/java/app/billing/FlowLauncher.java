package app.billing;

import billingapi.BillingClient;
import billingapi.BillingFlowParams;
import strings.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

import logging.BillingResultLogger;

import android.app.Activity;
import android.text.TextUtils;

import com.android.billingclient.api.BillingResult;
import com.google.android.gms.internal.play_billing.zzbw;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class FlowLauncher implements Runnable
{

    public final WeakReference activityRef;
    public final ArrayList productParams;
    public final BillingManager manager;

    public FlowLauncher(WeakReference weakReference, ArrayList productParams, BillingManager manager)
    {
        this.activityRef = weakReference;
        this.productParams = productParams;
        this.manager = manager;
    }

    @Override
    public final void run()
    {
        Activity activity = (Activity) activityRef.get();
        if (activity == null)
            return;

        List list = new ArrayList(productParams);
        BillingFlowParams billingFlowParams;
        boolean bl2 = list.isEmpty();
        if (bl2)
            throw new IllegalArgumentException("Details of the products must be provided.");

        for (BillingFlowParams.ProductDetailsParams productDetailsParams : (List<BillingFlowParams.ProductDetailsParams>) list)
            if (productDetailsParams == null)
                throw new IllegalArgumentException("ProductDetailsParams cannot be null.");

        billingFlowParams = new BillingFlowParams();
        billingFlowParams.a = !bl2 && !((BillingFlowParams.ProductDetailsParams) list.get(0)).a.b_4.optString("packageName").isEmpty();

        boolean bl = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null));
        boolean bl3 = TextUtils.isEmpty(null);
        if (bl && !bl3)
            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");

        billingFlowParams.b = new BillingFlowParams.SubscriptionUpdateParams();
        billingFlowParams.d = new ArrayList();
        billingFlowParams.c = zzbw.zzj(list);

        String tag = BillingManager.TAG;
        StringDecoder.d("", "");
        Intrinsics.checkNotNullParameter(tag, "tag");

        BillingClient billingClient = manager.billingClient;
        if (billingClient != null)
        {
            BillingResult billingResult = billingClient.c(activity, billingFlowParams);
            Intrinsics.checkNotNullExpressionValue(billingResult, "launchBillingFlow(...)");

            BillingResultLogger.b(billingResult);
        }
        else
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.d("", ""));
    }
}
