package app.alledor.coroutines

import app.billing.MivoViaManager
import app.billing.ProductDetailsListener
import brarovel.ai.alledor.vm.DiscountViewModel
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails

/** When the "vip" subscription has been loaded, lets the discount page's view model read its offer. */
class VipPurchaseListener(val viewModel: DiscountViewModel) : ProductDetailsListener {
    override fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: MutableList<ProductDetails>) {
        val offerings = MivoViaManager.getProduct("vip") ?: return
        viewModel.loadDiscount(offerings)
    }
}
