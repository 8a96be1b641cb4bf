/*
 * Picks the discounted yearly offer from the queried product details and announces through event
 * 55 whether that offer has a free trial. The offer with a trial is preferred and the plain
 * discount is the fallback; the choice is kept in discountInfo. buy purchases discountInfo, so it
 * needs loadDiscount to have run first. loadTitles fills two labels with the same sale text.
 */
package brarovel.ai.alledor.vm;

import android.app.Application;

import app.pricing.BillingResultLogger;
import app.pricing.BillingProduct;

import com.android.billingclient.api.ProductDetails;

public final class DiscountViewModel extends BaseViewModel {

    /**
     * Event code sent by loadDiscount; the screen matches it to read the trial flag.
     */
    public final int discountRequestCode;
    public BillingProduct discountInfo;

    public DiscountViewModel(Application app) {
        super(app);
        this.discountRequestCode = 55;
    }

    public final void loadDiscount(ProductDetails offerings) {
        // Example: when both "discount25-free3" and "discount25" exist, the first wins; when
        // neither is found, discountInfo becomes null and the event carries false.
        BillingProduct discountProduct = BillingResultLogger.findOffer(offerings, "yearly", "discount25-free3");
        if (discountProduct == null) {
            discountProduct = BillingResultLogger.findOffer(offerings, "yearly", "discount25");
        }
        this.discountInfo = discountProduct;
        int trialDays = discountProduct != null ? discountProduct.trialDays : 0;
        // The single argument is true only when the chosen offer has a positive trialDays.
        sendEvent(this.discountRequestCode, new Object[]{Boolean.valueOf(trialDays > 0)});
    }

    /** Both title views show the offer's sale: the discount25 offer is 25% off. */
    public final void loadTitles(android.content.Context context, android.widget.TextView title, android.widget.TextView title1) {
        String text = context.getString(brarovel.ai.alledor.R.string.sale_discount, "25%");
        title.setText(text);
        title1.setText(text);
    }

    /** Buys the discounted yearly plan; without it, reloads the offer and tells the user. */
    public final void buy(android.app.Activity activity) {
        // Null when loadDiscount found no offer or has not run; querying the products again gives
        // a later tap a chance to succeed.
        if (this.discountInfo == null) {
            app.billing.MivoViaManager.queryProducts();
            app.ui.misc.ToastHelper.showToastResource(brarovel.ai.alledor.R.string.getPriceFailed);
            return;
        }
        app.billing.MivoViaManager.purchase(activity, this.discountInfo);
    }
}
