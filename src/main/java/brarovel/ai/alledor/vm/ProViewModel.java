/*
 * Prepares the yearly and monthly subscription plans, starts purchases and opens the payment
 * fragment. updatePrices may first send cached prices, then calls loadPlans once vip offerings
 * exist, or otherwise fetches them and registers a PurchaseStateListener. loadPlans fills
 * yearlyPlan and monthlyPlan and sends the prices as one event under requestCode. purchase and
 * openPaymentPage read those fields, so they need loadPlans to have run first, and onCleared drops
 * the listener.
 */
package brarovel.ai.alledor.vm;

import format.LogFormatter;

import com.android.billingclient.api.ProductDetails;

import app.ui.misc.PriceFormatter;
import app.ui.misc.PromotionConfig;
import app.ui.misc.ToastHelper;

import handlers.PurchaseStateListener;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.datastore.preferences.core.Preferences;

import app.pricing.BillingResultLogger;
import app.pricing.BillingProduct;

import core.ActionGate;

import brarovel.ai.alledor.R;
import brarovel.ai.alledor.activity.ProActivity;
import brarovel.ai.alledor.utils.AppUtils;

import app.billing.MivoViaManager;
import app.billing.SkuKey;

import app.explore2.DiscountFragment;

import app.navigation.FragmentNavigator;

import kotlin.jvm.internal.Intrinsics;

public final class ProViewModel extends BaseViewModel {
    public BillingProduct monthlyPlan;
    public final int requestCode = hashCode() + 40961;
    public BillingProduct yearlyPlan;

    public ProViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "app");
    }

    public final void purchase(boolean z, Activity activity) {
        // z selects the yearly plan over the monthly one. If that plan is not loaded yet, a price
        // reload starts without sending cached values, and a message is shown instead of a
        // purchase.
        BillingProduct product = z ? this.yearlyPlan : this.monthlyPlan;
        if (product == null) {
            updatePrices(false);
            ToastHelper.showToastResource(2131886664);
            return;
        }
        String tag = MivoViaManager.TAG;
        MivoViaManager.purchase(activity, product);
    }

    public final void loadPlans(ProductDetails offerings) {
        ActionGate actionGate = ActionGate.instance;
        actionGate.getClass();
        Preferences.Key prefKey = ActionGate.PrefKeys.trialDaysKey();
        actionGate.getClass();
        int remainingTrialDays = ActionGate.getInt(prefKey, 3);
        SkuKey billingConfig = PromotionConfig.loadPromotion();
        String monthlyOffer = billingConfig.value;
        String yearlyOffer = billingConfig.category;
        // The yearly plan starts as the freetrail3 offer when trial days remain, or else the plain
        // yearly plan. If yearlyOfferId is set, the configured trial offer replaces it when found,
        // and otherwise the yearlyOffer offer does. With 0 trial days both lookups pass null, so
        // the plain yearly plan wins.
        BillingProduct plan = BillingResultLogger.findOffer(offerings, "yearly", remainingTrialDays > 0 ? "freetrail3" : null);
        if (plan == null) {
            plan = BillingResultLogger.findOffer(offerings, "yearly", null);
        }
        if (yearlyOffer.length() != 0) {
            BillingProduct yearlyOfferPlan = BillingResultLogger.findOffer(offerings, "yearly", remainingTrialDays > 0 ? billingConfig.identifier : null);
            if (yearlyOfferPlan == null) {
                BillingProduct fallbackPlan = BillingResultLogger.findOffer(offerings, "yearly", remainingTrialDays <= 0 ? null : yearlyOffer);
                if (fallbackPlan != null) {
                    plan = fallbackPlan;
                }
            } else {
                plan = yearlyOfferPlan;
            }
        }
        this.yearlyPlan = plan;
        // The monthly plan is the plain monthly product, replaced by the configured offer only
        // when one is set and found.
        BillingProduct monthly = BillingResultLogger.findOffer(offerings, "monthly", null);
        if (monthlyOffer.length() != 0) {
            BillingProduct monthlyOfferPlan = BillingResultLogger.findOffer(offerings, "monthly", monthlyOffer);
            if (monthlyOfferPlan != null) {
                monthly = monthlyOfferPlan;
            }
        }
        this.monthlyPlan = monthly;
        BillingProduct yearlyDetail = this.yearlyPlan;
        // A missing yearly plan yields 0 trial days, an empty price and no currency data.
        int discount = yearlyDetail != null ? yearlyDetail.trialDays : 0;
        String yearlyPrice = yearlyDetail != null ? yearlyDetail.originalPrice : "";
        String priceCurrencyCode = yearlyDetail != null ? yearlyDetail.currencyCode : null;
        Long priceAmountMicro = yearlyDetail != null ? yearlyDetail.priceAmountMicros : null;
        String yearlyPricePerMonth;
        // Without a currency or micros, the per-month figure is estimated from the price string
        // alone. Otherwise it is computed, and an empty result or an exception is reported and
        // replaced by the empty string.
        if (priceCurrencyCode == null || priceAmountMicro == null) {
            yearlyPricePerMonth = PriceFormatter.getYearlyPricePerMonth(yearlyPrice, priceAmountMicro);
        } else {
            try {
                String perMonth = PriceFormatter.formatPrice(yearlyPrice, priceCurrencyCode, priceAmountMicro);
                if (TextUtils.isEmpty(perMonth)) {
                    AppUtils appUtils = AppUtils.INSTANCE;
                    yearlyPricePerMonth = "";
                    AppUtils.reportException(new Exception("getYearlyPricePerMonth error!!, currencyCode=" + priceCurrencyCode + ", price=" + yearlyPrice + ", priceAmountMicro=" + priceAmountMicro));
                } else {
                    yearlyPricePerMonth = perMonth;
                }
            } catch (Exception e) {
                AppUtils appUtils2 = AppUtils.INSTANCE;
                AppUtils.reportException(new Throwable(LogFormatter.concat("getYearlyPricePerMonth error!!, currencyCode=", priceCurrencyCode, ", price=", yearlyPrice, ", priceAmountMicro=").append(priceAmountMicro).toString()));
                yearlyPricePerMonth = "";
            }
        }
        BillingProduct monthlyDetail = this.monthlyPlan;
        String monthlyPrice = monthlyDetail != null ? monthlyDetail.originalPrice : "";
        ActionGate actionGate2 = ActionGate.instance;
        actionGate2.getClass();
        Preferences.Key prefKey2 = ActionGate.PrefKeys.yearlyTrialDaysKey();
        actionGate2.getClass();
        // Saves the yearly plan's trial days only when they differ from the stored value, which
        // defaults to 3; updatePrices reads this key for its cached display.
        if (ActionGate.getInt(prefKey2, 3) != discount) {
            ActionGate.putInt(ActionGate.PrefKeys.yearlyTrialDaysKey(), discount);
        }

        // Event order is trial days, yearly price, per-month price and monthly price, the same
        // layout updatePrices sends.
        Object[] args = {Integer.valueOf(discount), yearlyPrice, yearlyPricePerMonth, monthlyPrice};
        sendEvent(this.requestCode, args);
    }

    public final void updatePrices(boolean z) {
        if (z) {
            // Show the cached values until the offerings are loaded
            ActionGate actionGate = ActionGate.instance;
            actionGate.getClass();
            Preferences.Key prefKey = ActionGate.PrefKeys.yearlyTrialDaysKey();
            actionGate.getClass();
            int remainingTrialDays = ActionGate.getInt(prefKey, 3);
            Preferences.Key prefKey2 = (Preferences.Key) ActionGate.PrefKeys.yearlyPriceKey.getValue();
            actionGate.getClass();
            // Cached values fall back to fixed defaults when nothing has been saved, and the
            // per-month figure is estimated without micros.
            String yearlyPrice = (String) ActionGate.getString(prefKey2, "$53.94");
            String yearlyPricePerMonth = PriceFormatter.getYearlyPricePerMonth(yearlyPrice, null);
            actionGate.getClass();
            String monthlyPrice = (String) ActionGate.getString(ActionGate.PrefKeys.monthlyPriceKey(), "$8.99");
            Object[] args = {Integer.valueOf(remainingTrialDays), yearlyPrice, yearlyPricePerMonth, monthlyPrice};
            sendEvent(this.requestCode, args);
        }
        String tag = MivoViaManager.TAG;
        ProductDetails offerings = MivoViaManager.getProduct("vip");
        if (offerings == null) {
            MivoViaManager.queryProducts();
            // The new listener replaces any earlier one, and onCleared clears it later.
            MivoViaManager.listener = new PurchaseStateListener(this);
            return;
        }
        loadPlans(offerings);
    }

    public final void openPaymentPage(ProActivity proActivity) {
        Bundle bundle = new Bundle();
        BillingProduct productDetail = this.yearlyPlan;
        // Both prices come from the yearly plan and are null when that plan is not loaded.
        bundle.putString("basicPrice", productDetail != null ? productDetail.originalPrice : null);

        BillingProduct productDetail2 = this.yearlyPlan;
        bundle.putString("promotionPrice", productDetail2 != null ? productDetail2.formattedPrice : null);

        FragmentNavigator.addFragmentWithDefaults(FragmentNavigator.INSTANCE, proActivity, DiscountFragment.class, bundle, R.id.layout_fragment_container, 48);
    }

    /** Shows the image at url in view; listener hears how the load ended. */
    public final void loadImage(android.content.Context context, android.widget.ImageView view, String url,
            com.bumptech.glide.request.RequestListener<android.graphics.drawable.Drawable> listener) {
        com.bumptech.glide.Glide.with(context).load(url).listener(listener).into(view);
    }

    @Override
    public final void onCleared() {
        String tag = MivoViaManager.TAG;
        MivoViaManager.listener = null;
    }
}
