package app.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ProductDetails;
import strings.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import app.pricing.BillingResultLogger;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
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
        // Play's billing service can't be bound here: its stand-in answers (products, prices; unpaid)
        BillingClient client = new com.android.billingclient.api.StandinBillingClient(purchaseUpdateListener);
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
            int state = purchase.getPurchaseState();

            final String string = StringDecoder.d("", "") + state;
            Intrinsics.checkNotNullParameter(TAG, "tag");
            Intrinsics.checkNotNullParameter(string, "msg");
            if (state != 1)
            {
                StringDecoder.d("", "");
                continue;
            }
            MivoViaManager.storePro(purchase);

            if (purchase.isAcknowledged())
            {
                StringDecoder.d("", "");
            }
            else
            {
                final String purchaseToken = purchase.getPurchaseToken();
                if (purchaseToken == null)
                    throw new IllegalArgumentException("");

                ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
                Runnable task;
                task = () -> billingClient.consumeAsync(consumeParams, (result, token) -> BillingResultLogger.b(result));

                runWhenReady(task);
            }
        }
    }

    public final void runWhenReady(Runnable runnable)
    {
        BillingClient billingClient = this.billingClient;
        if (billingClient != null)
        {
            boolean bl = billingClient.isReady();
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
            if (string.equals(productDetails.getProductType()))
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

            BillingFlowParams.ProductDetailsParams.Builder productDetailsParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
            productDetailsParamsBuilder.setProductDetails(productDetails);

            BillingFlowParams.ProductDetailsParams productDetailsParams = productDetailsParamsBuilder.build();
            arrayList1.add(productDetailsParams);
        }
        else
        {
            BillingFlowParams.ProductDetailsParams.Builder productDetailsParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
            productDetailsParamsBuilder.setProductDetails(productDetails);

            productDetailsParamsBuilder.setOfferToken(offerToken);

            BillingFlowParams.ProductDetailsParams productDetailsParams = productDetailsParamsBuilder.build();
            arrayList1.add(productDetailsParams);
        }

        WeakReference weakReference = new WeakReference(activity);

        Runnable task = new FlowLauncher(weakReference, arrayList1, this);
        runWhenReady(task);
    }

    public final void queryProductDetails(String productType, List<String> skus, com.android.billingclient.api.ProductDetailsResponseListener listener)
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
            billingClient.startConnection(new com.android.billingclient.api.BillingClientStateListener()
            {
                @Override
                public final void onBillingSetupFinished(com.android.billingclient.api.BillingResult billingResult)
                {
                    Intrinsics.checkNotNullParameter(billingResult, "");

                    String tag = BillingManager.TAG;
                    String msg = StringDecoder.d("", "");
                    StringDecoder.d("", "");

                    BillingResultLogger.b(billingResult);
                    int code = billingResult.getResponseCode();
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
                public final void onBillingServiceDisconnected()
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
