/*
 * Both helpers are static. b writes a billing result's response code and debug message to the
 * debug log under BillingManager's tag. findOffer turns a Play product into a BillingProduct,
 * choosing the one-time or subscription path by whether subscription offers exist. It matches the
 * base plan and offer id, then sums the leading free phases into trial days with periodDays.
 */
package app.pricing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;

import java.util.List;

import app.billing.BillingManager;
import app.util.Logger2;

/** Logs billing results and picks an offer out of a Play product. */
public final class BillingResultLogger {

    public static void b(BillingResult billingResult) {
        Logger2.debug(BillingManager.TAG, billingResult.getResponseCode() + " " + billingResult.getDebugMessage());
    }

    /**
     * The offer of productDetails under base plan basePlanId with offer id offerId (null: the base plan
     * itself), or its one-time offer for an in-app product; null when there is none.
     */
    public static BillingProduct findOffer(ProductDetails productDetails, String basePlanId, String offerId) {
        List<ProductDetails.SubscriptionOfferDetails> offers = productDetails.getSubscriptionOfferDetails();
        if (offers == null) {
            ProductDetails.OneTimePurchaseOfferDetails oneTime = productDetails.getOneTimePurchaseOfferDetails();
            if (oneTime == null)
                return null;
            return new BillingProduct(productDetails, null, oneTime.getFormattedPrice(), oneTime.getFormattedPrice(),
                    oneTime.getPriceAmountMicros(), oneTime.getPriceCurrencyCode(), 0, "");
        }
        for (ProductDetails.SubscriptionOfferDetails offer : offers) {
            if (!basePlanId.equals(offer.getBasePlanId()))
                continue;
            // A null offerId matches only the offer that has no id, which is the base plan itself;
            // otherwise the ids must be equal.
            if (offerId == null ? offer.getOfferId() != null : !offerId.equals(offer.getOfferId()))
                continue;
            List<ProductDetails.PricingPhase> phases = offer.getPricingPhases().getPricingPhaseList();
            if (phases.isEmpty())
                return null;
            // The last phase is the recurring price. first starts equal to it, so an offer made
            // only of free phases reports the regular price.
            ProductDetails.PricingPhase regular = phases.get(phases.size() - 1);
            ProductDetails.PricingPhase first = regular;
            int trialDays = 0;
            for (ProductDetails.PricingPhase phase : phases) {
                if (phase.getPriceAmountMicros() == 0) {
                    // Each free phase adds its length. For example, P1W with 1 cycle adds 7, and
                    // P3D with 0 cycles counts once, adding 3.
                    trialDays += periodDays(phase.getBillingPeriod()) * Math.max(1, phase.getBillingCycleCount());
                } else {
                    // The first paid phase sets the shown price, so an intro discount that follows
                    // a trial is what formattedPrice carries.
                    first = phase;
                    break;
                }
            }
            List<String> tags = offer.getOfferTags();
            // The first matching offer is returned, and its first tag, if any, becomes the label.
            return new BillingProduct(productDetails, offer.getOfferToken(), first.getFormattedPrice(), regular.getFormattedPrice(),
                    first.getPriceAmountMicros(), first.getPriceCurrencyCode(), trialDays, tags.isEmpty() ? "" : tags.get(0));
        }
        return null;
    }

    // days of an ISO 8601 period such as P3D, P1W, P1M, P1Y
    static int periodDays(String period) {
        // Calendar units are approximated: a month is 30 days and a year 365, and combined periods
        // add up, so P1Y2M gives 425. A string with no match gives 0.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d+)([YMWD])").matcher(period);
        int days = 0;
        while (m.find()) {
            int n = Integer.parseInt(m.group(1));
            switch (m.group(2)) {
                case "Y": days += n * 365; break;
                case "M": days += n * 30; break;
                case "W": days += n * 7; break;
                default: days += n;
            }
        }
        return days;
    }
}
