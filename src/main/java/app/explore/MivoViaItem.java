package app.explore;

import app.pricing.BillingProduct;

/**
 * One video pack of the "buy more videos" list (MivoViaAddAdapter): how many videos it adds, its product (null
 * until the product query answers) and price text, and the crossed-out basic price with its "off" text.
 */
public final class MivoViaItem {
    public final int count;
    public final BillingProduct product;
    public final String priceText;
    public final BillingProduct basicProduct;
    public final String basicPriceText;
    public final String offText;

    public MivoViaItem(int count, BillingProduct product, String priceText, BillingProduct basicProduct,
                       String basicPriceText, String offText) {
        this.count = count;
        this.product = product;
        this.priceText = priceText;
        this.basicProduct = basicProduct;
        this.basicPriceText = basicPriceText;
        this.offText = offText;
    }
}
