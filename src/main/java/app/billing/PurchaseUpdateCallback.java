package app.billing;

import com.android.billingclient.api.BillingResult;

import java.util.List;

/** Receives the purchases reported by Play after a purchase flow. */
public interface PurchaseUpdateCallback
{
    void a(BillingResult billingResult, List purchases);
}
