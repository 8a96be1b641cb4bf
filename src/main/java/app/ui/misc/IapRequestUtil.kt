/*
 * Builds and protects the payload that reports a purchase to a server. buildPurchaseJson gathers
 * purchase, product, app-instance, country, referrer and advertising-ID fields into a JSON string.
 * encrypt turns that string into URL-encoded Base64 AES-CBC ciphertext, and buildQueryString wraps
 * the result with the mode, package name and app version. decrypt reverses encrypt for the server
 * reply, without the URL decoding step. Both cipher methods split the same decoded key string into
 * key and IV, so their output matches only while that string stays the same.
 */
package app.ui.misc

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import androidx.core.os.ConfigurationCompat
import app.referrer.ReferrerStore
import billing.BillingProduct
import com.android.billingclient.api.Purchase
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.analytics.FirebaseAnalytics
import crash.CrashReporter
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.coroutines.suspendCoroutine
import org.json.JSONObject
import prefs.Preferences
import security.KeyDecoder
import security.KeyProvider

object IapRequestUtil {
    /**
     * data is inserted as given, so it must already be URL-encoded, as encrypt's output is; mode 1
     * yields "modetype=1&data=...&pkg=<package>&version=<versionName>".
     */
    fun buildQueryString(context: Context, data: String?, mode: Int): String? {
        val packageName = context.packageName
        val versionName: String
        // A missing package or a null versionName gives an empty version field instead of an
        // error.
        versionName = try {
            val packageInfo: PackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            packageInfo.versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
        return "modetype=$mode&data=$data&pkg=$packageName&version=$versionName"
    }


    fun decrypt(context: Context?, data: String?): String {
        // The first 16 characters are the AES key, the rest is the IV.
        val keyMaterial = KeyDecoder.decode(KeyProvider.getKey(context))
        // substring throws if the decoded string is under 16 characters; this happens before the
        // try, so that exception reaches the caller.
        val keyPart = keyMaterial.substring(0, 16)
        val ivPart = keyMaterial.substring(16)
        try {
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            // CBC requires a 16-byte IV, so any other IV length makes init throw, and that failure
            // is caught below.
            cipher.init(
                Cipher.DECRYPT_MODE,
                SecretKeySpec(keyPart.toByteArray(StandardCharsets.UTF_8), "AES"),
                IvParameterSpec(ivPart.toByteArray(StandardCharsets.UTF_8))
            )
            // Bad Base64, a wrong key or bad padding all end in the catch and return "", so a
            // caller cannot tell a failure from an empty plaintext.
            return String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)))
        } catch (e: Exception) {
            CrashReporter.getInstance()
            CrashReporter.recordException(e)
            return ""
        }
    }

    fun encrypt(context: Context?, data: String): String {
        // The first 16 characters are the AES key, the rest is the IV.
        val keyMaterial = KeyDecoder.decode(KeyProvider.getKey(context))
        val keyPart = keyMaterial.substring(0, 16)
        val ivPart = keyMaterial.substring(16)
        val encrypted = try {
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(
                Cipher.ENCRYPT_MODE,
                SecretKeySpec(keyPart.toByteArray(StandardCharsets.UTF_8), "AES"),
                IvParameterSpec(ivPart.toByteArray(StandardCharsets.UTF_8))
            )
            Base64.encodeToString(
                cipher.doFinal(data.toByteArray(StandardCharsets.UTF_8)),
                Base64.NO_WRAP
            )
        } catch (e: Exception) {
            CrashReporter.getInstance()
            CrashReporter.recordException(e)
            ""
        }
        // NO_WRAP keeps the Base64 on one line, and URL encoding escapes its '+', '/' and '='; on
        // failure the empty string stays empty.
        return URLEncoder.encode(encrypted, "UTF-8")
    }

    suspend fun buildPurchaseJson(
        context: Context,
        type: String?,
        billingProduct: BillingProduct,
        purchase: Purchase
    ): String? {
        var orderId: String?
        val sku = purchase.a().firstOrNull() ?: return null
        // Suspends until AppInstanceIdCallback resumes the continuation with the Firebase result.
        val appInstanceId: String? = suspendCoroutine { continuation ->
            FirebaseAnalytics.getInstance(context).appInstanceId.addOnCompleteListener(AppInstanceIdCallback(continuation))
        }
        val json = JSONObject()
        json.put("packageName", purchase.c.optString("packageName"))
        json.put("productType", billingProduct.productType.typeName)
        json.put("subscriptionId", sku)
        json.put("token", purchase.b())
        orderId = purchase.c.optString("orderId")
        // An empty orderId becomes null, and org.json's put with a null value removes the key, so
        // "orderId" is left out of the JSON; the same holds for a null appInstanceId or type.
        if (TextUtils.isEmpty(orderId)) {
            orderId = null
        }
        json.put("orderId", orderId)
        json.put("appInstanceId", appInstanceId)
        json.put("value", billingProduct.price)
        json.put("currency", billingProduct.currency)
        json.put("period", billingProduct.period)
        // Any trial length above zero gives 1, so 7 or 30 trial days both send isFree 1.
        if (billingProduct.freeTrialDays > 0) {
            json.put("isFree", 1)
        } else {
            json.put("isFree", 0)
        }
        json.put("type", type)
        // Country lookup order: stored value, SIM, system locale, default locale.
        var countryCode: String? = Preferences.getString("ad_country_code", "")
        if (TextUtils.isEmpty(countryCode)) {
            countryCode = ""
        }
        // Each fallback runs only when the source before it gave an empty value, and the log line
        // names the source that supplied the code.
        if (!TextUtils.isEmpty(countryCode)) {
            Log.e("country_code", "$countryCode, firebase")
        } else {
            try {
                val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
                if (telephonyManager != null) {
                    countryCode = telephonyManager.simCountryIso
                    if (TextUtils.isEmpty(countryCode)) {
                        countryCode = ""
                    }
                } else {
                    countryCode = ""
                }
            } catch (e: Exception) {
                e.printStackTrace()
                countryCode = ""
            }
            if (!TextUtils.isEmpty(countryCode)) {
                Log.e("country_code", "$countryCode, sim")
            } else {
                try {
                    // Reads the system-wide configuration, so the app's own locale override does
                    // not count here.
                    val locales = ConfigurationCompat.getLocales(Resources.getSystem().configuration)
                    if (locales.size() > 0) {
                        countryCode = locales[0]!!.country
                        if (TextUtils.isEmpty(countryCode)) {
                            countryCode = ""
                        }
                    } else {
                        countryCode = ""
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    countryCode = ""
                }
                if (!TextUtils.isEmpty(countryCode)) {
                    Log.e("country_code", "$countryCode, sysLocal")
                } else {
                    val locale: Locale? = Locale.getDefault()
                    countryCode = locale?.country
                    if (TextUtils.isEmpty(countryCode)) {
                        countryCode = ""
                    }
                    Log.e("country_code", "$countryCode, local")
                }
            }
        }
        // A lower-case code such as "us" from the SIM becomes "US".
        countryCode = if (TextUtils.isEmpty(countryCode)) "" else countryCode!!.uppercase(Locale.getDefault())
        json.put("country", countryCode)
        // otherReferrer is passed as "", so only ReferrerStore.referrer is scanned for a network
        // name.
        json.put("tag", replyRefererType(ReferrerStore.referrer, ""))
        val applicationContext = context.applicationContext
        var adInfo: AdvertisingIdClient.Info? = null
        try {
            // A blocking call; any failure is logged and leaves "g_ad_id" as an empty string.
            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(applicationContext.applicationContext)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        json.put("g_ad_id", adInfo?.id ?: "")
        json.put("campaign", "")
        return json.toString()
    }

    /**
     * referer is matched case-sensitively, while otherReferrer is lowercased first; "applovin_x"
     * maps to 4 and returns "applovin", but "AppLovin" in referer falls through to
     * ReferrerStore.referrerType.
     */
    fun replyRefererType(referer: String, otherReferrer: String?): String {
        val referrerType = when {
            referer.contains("digital turbine", false) -> 2
            lowerCaseOrEmpty(otherReferrer).contains("digital turbine", false) -> 2
            referer.contains("applovin", false) -> 4
            lowerCaseOrEmpty(otherReferrer).contains("applovin", false) -> 4
            else -> ReferrerStore.referrerType
        }
        return when (referrerType) {
            0 -> "organic"
            1 -> "google_ad"
            2 -> "pre_inst"
            3 -> "meta"
            4 -> "applovin"
            else -> "others"
        }
    }

    /**
     * A null input throws on the non-null assertion, is caught and yields "", so the contains
     * checks above never see null.
     */
    private fun lowerCaseOrEmpty(text: String?): String {
        return try {
            text!!.lowercase(Locale.ROOT)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
