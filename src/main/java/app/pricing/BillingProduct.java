package app.pricing;

import com.android.billingclient.api.ProductDetails;

/** One purchasable offer of a Play product: a subscription base plan/offer, or a one-time product. */
public final class BillingProduct {
    public final ProductDetails productDetails;
    // null for a one-time product
    public final String offerToken;
    public final String formattedPrice;
    // the regular (last phase) price, when the offer starts with a discount
    public final String originalPrice;
    // shown when formattedPrice is empty: the regular price
    public final String fallbackPrice;
    public final long priceAmountMicros;
    public final String currencyCode;
    public final int trialDays;
    public final String label;

    public BillingProduct(ProductDetails productDetails, String offerToken, String formattedPrice, String originalPrice,
                          long priceAmountMicros, String currencyCode, int trialDays, String label) {
        this.productDetails = productDetails;
        this.offerToken = offerToken;
        this.formattedPrice = formattedPrice;
        this.originalPrice = originalPrice;
        this.fallbackPrice = originalPrice;
        this.priceAmountMicros = priceAmountMicros;
        this.currencyCode = currencyCode;
        this.trialDays = trialDays;
        this.label = label;
    }
}
