package feature;

import app.pricing.BillingResultLogger;

import com.android.billingclient.api.BillingResult;

/** Reports the answer of a billing feature check. */
public final class FeatureSupport {
    public static void report(BillingResult result) {
        BillingResultLogger.b(result);
    }
}
