package app.billing;

import billingapi.BillingClient;
import billingapi.BillingClientImpl;
import billingapi.BillingFlowParams;
import billingapi.ConsumeParams;
import billingapi.ProductDetails;
import strings.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import logging.BillingResultLogger;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.zzbj;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import brarovel.ai.alledor.MyApp;
import brarovel.ai.alledor.activity.ResultActivityTask;

public final class BillingManager
{

    public static final String TAG = StringDecoder.d("", "");
    public final BillingClient billingClient;
    public PurchaseQueryCallback purchaseListener;
    public final HashMap cache = new HashMap<>();
    public final LinkedList<Runnable> pendingTasks = new LinkedList<>();

    public BillingManager(MyApp app, PurchaseUpdateCallback listener)
    {
        String tag = StringDecoder.d("", "");
        StringDecoder.d("", "");
        StringDecoder.d("", "");
        Context context = app.getApplicationContext();

        tag = StringDecoder.d("", "");
        Intrinsics.checkNotNullExpressionValue(context, tag);

        PurchaseUpdateListener purchaseUpdateListener = new PurchaseUpdateListener(this, listener);
        billingapi.BillingClientBuilder.BillingClientBuilderImpl impl = new billingapi.BillingClientBuilder.BillingClientBuilderImpl(context);
        impl.c = purchaseUpdateListener;
        impl.a = new billingapi.BillingServiceHolder();
        if (impl.c == null)
            throw new IllegalArgumentException("");

        if (impl.a == null)
            throw new IllegalArgumentException("");

        impl.a.getClass();
        BillingClient client;
        if (impl.c != null)
        {
            billingapi.BillingServiceHolder billingServiceHolder = impl.a;
            PurchaseUpdateListener purchaseUpdateListener2 = impl.c;

            boolean bl = impl.a();
            if (bl)
                client = new BillingClientImpl(billingServiceHolder, context, purchaseUpdateListener2, impl);
            else
                client = new BillingClient(billingServiceHolder, context, purchaseUpdateListener2, impl);
        }
        else
        {
            billingapi.BillingServiceHolder billingServiceHolder = impl.a;

            boolean bl2 = impl.a();
            if (bl2)
                client = new BillingClientImpl(billingServiceHolder, context, impl);
            else
                client = new BillingClient(billingServiceHolder, context, impl);
        }
        this.billingClient = client;

        tag = TAG;
        StringDecoder.d("", "");
        Intrinsics.checkNotNullParameter(tag, "tag");

        startConnection(new ResultActivityTask(this, 1));
        runWhenReady(new push.registration.ManagerTaskWrapper(this, 1));
    }

    public final void processPurchases(List<? extends Purchase> list)
    {
        if (list == null)
            return;

        for (Purchase purchase : list)
        {
            // raw state 4 maps to 2, every other state to 1
            int state;
            if (purchase.c.optInt("", 1) != 4)
                state = 1;
            else
                state = 2;

            final String string = StringDecoder.d("", "") + state;
            Intrinsics.checkNotNullParameter(TAG, "tag");
            Intrinsics.checkNotNullParameter(string, "msg");
            if (state != 1)
            {
                StringDecoder.d("", "");
                continue;
            }

            if (purchase.c.optBoolean("", true))
            {
                StringDecoder.d("", "");
            }
            else
            {
                final String purchaseToken = purchase.b();
                if (purchaseToken == null)
                    throw new IllegalArgumentException("");

                ConsumeParams consumeParams = new ConsumeParams();
                consumeParams.a = purchaseToken;
                Runnable task;
                task = new androidx.fragment.app.d_2(this, consumeParams);

                runWhenReady(task);
            }
        }
    }

    public final void runWhenReady(Runnable runnable)
    {
        BillingClient billingClient = this.billingClient;
        if (billingClient != null)
        {
            boolean bl = billingClient.A();
            if (bl)
                runnable.run();
            else
                startConnection(runnable);
        }
        else
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.d("", ""));
    }

    public final void launchPurchaseFlow(Activity activity, ProductDetails productDetails, String offerToken)
    {
        ArrayList arrayList1 = new ArrayList();
        boolean bl = TextUtils.isEmpty(offerToken);
        if (bl)
        {
            String string = StringDecoder.d("", "");
            if (string.equals(productDetails.d))
            {
                string = StringDecoder.d("", "");
                app.util.Logger2.debug(TAG, string);
                try {
                    string = StringDecoder.d("", "");
                    RuntimeException runtimeException = new RuntimeException(string);
                    FirebaseCrashlytics.getInstance().recordException(runtimeException);
                    return;
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                    return;
                }
            }

            billingapi.BillingFlowParams.ProductDetailsParams.ProductDetailsParamsBuilder productDetailsParamsBuilder = new billingapi.BillingFlowParams.ProductDetailsParams.ProductDetailsParamsBuilder();
            productDetailsParamsBuilder.a = productDetails;

            if (productDetails.a() != null)
            {
                productDetails.a().getClass();
                offerToken = productDetails.a().d;
                if (offerToken != null)
                    productDetailsParamsBuilder.b = offerToken;
            }

            zzbj.zzc(productDetailsParamsBuilder.a, "");

            BillingFlowParams.ProductDetailsParams productDetailsParams = new BillingFlowParams.ProductDetailsParams(productDetailsParamsBuilder);
            arrayList1.add(productDetailsParams);
        }
        else
        {
            billingapi.BillingFlowParams.ProductDetailsParams.ProductDetailsParamsBuilder productDetailsParamsBuilder = new billingapi.BillingFlowParams.ProductDetailsParams.ProductDetailsParamsBuilder();
            productDetailsParamsBuilder.a = productDetails;

            if (productDetails.a() != null)
            {
                productDetails.a().getClass();
                String defaultOfferToken = productDetails.a().d;
                if (defaultOfferToken != null)
                    productDetailsParamsBuilder.b = defaultOfferToken;
            }

            bl = TextUtils.isEmpty(offerToken);
            if (bl)
                throw new IllegalArgumentException("");

            productDetailsParamsBuilder.b = offerToken;

            zzbj.zzc(productDetailsParamsBuilder.a, "");

            billingapi.BillingFlowParams.ProductDetailsParams productDetailsParams = new BillingFlowParams.ProductDetailsParams(productDetailsParamsBuilder);
            arrayList1.add(productDetailsParams);
        }

        WeakReference weakReference = new WeakReference(activity);

        Runnable task = new FlowLauncher(weakReference, arrayList1, this);
        runWhenReady(task);
    }

    public final void queryProductDetails(String productType, List<String> skus, billingapi.ProductDetailsResponseListener listener)
    {
        Intrinsics.checkNotNullParameter(skus, "");
        runWhenReady(new ProductDetailsQuery(skus, productType, this, listener));
    }

    public final void startConnection(Runnable runnable)
    {
        synchronized (pendingTasks)
        {
            pendingTasks.add(runnable);
        }

        BillingClient billingClient = this.billingClient;
        if (billingClient != null)
            billingClient.e(new billingapi.BillingClientStateListener()
            {
                @Override
                public final void a(com.android.billingclient.api.BillingResult billingResult)
                {
                    Intrinsics.checkNotNullParameter(billingResult, "");

                    String tag = BillingManager.TAG;
                    String msg = StringDecoder.d("", "");
                    StringDecoder.d("", "");

                    BillingResultLogger.b(billingResult);
                    int code = billingResult.a;
                    if (code == 0)
                    {
                        synchronized (pendingTasks)
                        {
                            while (!pendingTasks.isEmpty())
                            {
                                final Runnable runnable = (Runnable) pendingTasks.removeFirst();
                                runnable.run();
                            }
                            Unit unit = Unit.INSTANCE;
                        }
                    }
                }

                @Override
                public final void b()
                {
                    String tag = BillingManager.TAG;
                    String msg = StringDecoder.d("", "");
                    StringDecoder.d("", "");
                }
            });
        else
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.d("", ""));
    }

}
