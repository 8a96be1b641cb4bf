/*
 * Sends one purchase to the subscription server. It builds the purchase JSON, encrypts it, wraps
 * it in a query string, sends it to the configured base URL plus a fixed path, and decrypts the
 * reply. Every failure is caught and logged, and nothing is returned, so callers cannot see the
 * outcome.
 */
package app.ui.misc

import android.content.Context
import android.text.TextUtils
import app.util.Logger2
import billing.BillingProduct
import com.android.billingclient.api.Purchase
import prefs.Preferences
import brarovel.ai.alledor.utils.AppUtils

suspend fun sendIapEvent(mode: Int, context: Context, purchase: Purchase, productInfo: BillingProduct) {
    try {
        // A null result, which happens when the purchase has no first element in a(), becomes an
        // exception that the catch below logs.
        val data = IapRequestUtil.buildPurchaseJson(context, "SUBSCRIPTION_TOTAL_5", productInfo, purchase) ?: throw RuntimeException("retrofit request data some value error")
        val encryptData = IapRequestUtil.encrypt(context, data)
        val requestData = IapRequestUtil.buildQueryString(context, encryptData, mode)
        var requestUrl: String? = "https://sub.vendor.example/"
        // The stored "server_sub_url" replaces the default only when non-empty; the path is
        // appended as is, so the base must end with "/".
        val configuredUrl = Preferences.readString(AppUtils.appContext, null, "server_sub_url", "https://sub.vendor.example/")
        if (!TextUtils.isEmpty(configuredUrl)) {
            requestUrl = configuredUrl
        }
        requestUrl = requestUrl!! + "v2/subscription/token/"

        val responseData = sendRequest(requestUrl, requestData)
        // decrypt returns "" when the reply is not valid ciphertext, so a failed reply does not
        // throw here.
        val decryptResponseData = IapRequestUtil.decrypt(context, responseData)
        // Any mode other than 1 writes the plaintext JSON, the request and the response to the
        // log.
        if (mode != 1) {
            val tagIap = "IapServerLog"
            Logger2.log(tagIap, "****************************************** Iap Server Log Begin ****************************************************")
            Logger2.log(tagIap, "data: $data")
            Logger2.log(tagIap, "encryptData: $encryptData")
            Logger2.log(tagIap, "requestData: $requestData")
            Logger2.log(tagIap, "responseData: $responseData")
            Logger2.log(tagIap, "decryptResponseData: $decryptResponseData")
            Logger2.log(tagIap, "****************************************** Iap Server Log End *******************************************************")
        }
    } catch (t: Throwable) {
        // Catching Throwable also catches coroutine cancellation, so a cancelled call ends here
        // without the cancellation being passed on.
        Logger2.logError("sendIapEvent error ", t.message, "IapServerLog")
    }
}
