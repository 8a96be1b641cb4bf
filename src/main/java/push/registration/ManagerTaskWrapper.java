/*
 * Runs one asynchronous query for the subscriptions the billing client reports as owned. The
 * answer goes to a PurchaseQueryListener made with the manager and a new empty list.
 */
package push.registration;

import app.billing.BillingManager;
import app.billing.PurchaseQueryListener;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;

/** Kind 1: queries the owned subscriptions; the answer goes to PurchaseQueryListener. */
public final class ManagerTaskWrapper implements Runnable {
    public final BillingManager manager;
    public final int kind;

    public ManagerTaskWrapper(BillingManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        // ProductType.SUBS limits the query to subscriptions, so one-time in-app products are not
        // returned.
        QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build();
        manager.billingClient.queryPurchasesAsync(params, new PurchaseQueryListener(manager, new ArrayList()));
    }
}
