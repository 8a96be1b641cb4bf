package callbacks

import app.billing.PurchaseQueryCallback
import com.android.billingclient.api.BillingClient

/** A purchase query answer passed on as one flag to callback: true when the query failed. */
class CallbackRef(val callback: Function1<Boolean, Any?>) : PurchaseQueryCallback {
    override fun a(purchases: MutableList<Any?>?, responseCode: Int) {
        callback.invoke(responseCode != BillingClient.BillingResponseCode.OK)
    }
}
