package app.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import strings.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

import app.pricing.BillingResultLogger;

import android.app.Activity;
import android.text.TextUtils;

import com.android.billingclient.api.BillingResult;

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
        billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(list).build();

        String tag = BillingManager.TAG;
        StringDecoder.d("", "");
        Intrinsics.checkNotNullParameter(tag, "tag");

        BillingClient billingClient = manager.billingClient;
        if (billingClient != null)
        {
            BillingResult billingResult = billingClient.launchBillingFlow(activity, billingFlowParams);
            Intrinsics.checkNotNullExpressionValue(billingResult, "launchBillingFlow(...)");

            BillingResultLogger.b(billingResult);
        }
        else
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.d("", ""));
    }
}
