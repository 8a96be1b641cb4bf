/*
 * Receives Play Billing product details, saves the formatted price of each of four known product
 * IDs in AppDataStore, and passes a one-credit and a five-credit product and price to the
 * MivoViaAddViewModel. AppDataStore.INSTANCE.checkFlagSet() picks which pair feeds the view model:
 * the "_pro" IDs when it is true and the plain IDs when it is false. All four prices are saved
 * either way. After the list is walked, onPricesLoaded receives the view model's requestCode and
 * the collected strings.
 */
package app.mivovia.ui;

import com.android.billingclient.api.ProductDetails;

import app.billing.ProductDetailsListener;
import app.model.AppDataStore;

import com.android.billingclient.api.BillingResult;

import androidx.datastore.preferences.core.Preferences;

import app.pricing.BillingProduct;
import app.pricing.BillingResultLogger;

import java.util.Iterator;
import java.util.List;

import brarovel.ai.alledor.vm.MivoViaAddViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseUpdateListener implements ProductDetailsListener {
    public final MivoViaAddViewModel viewModel;
    
    public PurchaseUpdateListener(MivoViaAddViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }
    
    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List productDetailsList) {
        // Response code 0 is Play Billing's OK code. For any other result nothing is saved and
        // onPricesLoaded is not called.
        if (billingResult.getResponseCode() == 0) {
            // These stay empty when no matching product arrives, and they reach onPricesLoaded as
            // empty strings. If a product ID repeats, the later entry overwrites the earlier one.
            String oneCreditPrice = "";
            String fiveCreditOriginalPrice = "";
            String fiveCreditPrice = "";
            Iterator iterator = productDetailsList.iterator();
            while (iterator.hasNext()) {
                ProductDetails productDetails = (ProductDetails) iterator.next();
                String productId = productDetails.getProductId();
                Intrinsics.checkNotNullExpressionValue(productId, "getProductId(...)");
                // findOffer may return null, as the originalPrice check below allows; in that case
                // the view model slot is set to null.
                BillingProduct product = BillingResultLogger.findOffer(productDetails, productId, null);
                switch (productId) {
                  case "ai_video_1": {
                    ProductDetails.OneTimePurchaseOfferDetails offerDetails = productDetails.getOneTimePurchaseOfferDetails();
                    String price;
                    // A missing offer or formatted price falls back to a fixed literal. For
                    // example, ai_video_1 with no one-time offer both saves and reports "$2.19".
                    if (offerDetails == null || (price = offerDetails.getFormattedPrice()) == null) {
                        price = "$2.19";
                    }
                    AppDataStore.setValue((Preferences.Key) AppDataStore.Keys.mivoVia1Price.getValue(), price);
                    // With the flag set, this price is only saved, and the one-credit slot is left
                    // to ai_video_1_pro.
                    if (AppDataStore.INSTANCE.checkFlagSet()){
                        break;
                    }
                    this.viewModel.oneCreditProduct = product;
                    oneCreditPrice = price;
                    break;
                  }
                  case "ai_video_1_pro": {
                    ProductDetails.OneTimePurchaseOfferDetails offerDetails = productDetails.getOneTimePurchaseOfferDetails();
                    String price;
                    if (offerDetails == null || (price = offerDetails.getFormattedPrice()) == null) {
                        price = "$1.99";
                    }
                    AppDataStore.setValue((Preferences.Key) AppDataStore.Keys.mivoVia1ProPrice.getValue(), price);
                    if (AppDataStore.INSTANCE.checkFlagSet()){
                        this.viewModel.oneCreditProduct = product;
                        oneCreditPrice = price;
                    }
                    break;
                  }
                  case "ai_video_5": {
                    ProductDetails.OneTimePurchaseOfferDetails offerDetails = productDetails.getOneTimePurchaseOfferDetails();
                    String price;
                    if (offerDetails == null || (price = offerDetails.getFormattedPrice()) == null) {
                        price = "$8.19";
                    }
                    AppDataStore.setValue((Preferences.Key) AppDataStore.Keys.mivoVia5Price.getValue(), price);
                    if (AppDataStore.INSTANCE.checkFlagSet()){
                        break;
                    }
                    this.viewModel.fiveCreditProduct = product;
                    // The original price comes from the offer's originalPrice, or from "$10.95"
                    // when findOffer returned null. The pro five-credit branch never sets it, so
                    // with the flag set it reaches onPricesLoaded empty.
                    fiveCreditOriginalPrice = product != null ? product.originalPrice : "$10.95";
                    fiveCreditPrice = price;
                    break;
                  }
                  case "ai_video_5_pro": {
                    ProductDetails.OneTimePurchaseOfferDetails offerDetails = productDetails.getOneTimePurchaseOfferDetails();
                    String price;
                    if (offerDetails == null || (price = offerDetails.getFormattedPrice()) == null) {
                        price = "$5.79";
                    }
                    AppDataStore.setValue((Preferences.Key) AppDataStore.Keys.mivoVia5ProPrice.getValue(), price);
                    if (AppDataStore.INSTANCE.checkFlagSet()){
                        this.viewModel.fiveCreditProduct = product;
                        fiveCreditPrice = price;
                    }
                    break;
                  }
                }
            }
            // This is called once per successful response, after every product has been handled,
            // so all four values arrive together.
            this.viewModel.onPricesLoaded(
                this.viewModel.requestCode,
                oneCreditPrice,
                fiveCreditOriginalPrice,
                fiveCreditPrice
            );
        }
    }
}
