package api

import a.bd.jniutils.TokenUtils
import android.content.Context
import android.os.Build
import app.util.Logger2
import brarovel.ai.alledor.MyApp
import brarovel.ai.alledor.utils.AppUtils
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Retrofit

/**
 * The backend client: the Retrofit [ApiService] on the configured base URL, the common request
 * parameters, and the requests made from here (image check, exception report).
 * The base URL is the system property "api_base_url", else the app's string resource "api_base_url".
 */
class ConfigRequest(private val logRequests: Boolean) {
    private val service: ApiService by lazy { create(baseUrl(MyApp.getContext())) }

    fun service(): ApiService = service

    /** Asks the backend whether the generated image [imageName] is ready/allowed. */
    fun checkImage(imageName: String, callback: (ResponseParser?, Exception?) -> Any?) {
        val json = JSONObject()
        addCommonParams(json)
        json.put("image_name", imageName)
        val pair = TokenUtils.encrypt(MyApp.getContext(), json.toString())
        if (pair == null) {
            onEncryptFailed()
            callback(null, Exception("加密数据失败"))
            return
        }
        if (logRequests) Logger2.logValue(pair.second.toString(), "加密数据： ", "checkImage")
        service().checkImage(pair.first.toRequestBody(JSON)).enqueue(EncryptedResponseCallback(callback, pair, this))
    }

    /** Sends the app's config [json] (with the common fields); [callback] gets the decrypted reply or the error. */
    fun send(json: JSONObject, callback: (String?, Exception?) -> Any?) {
        addCommonParams(json)
        val pair = TokenUtils.encrypt(MyApp.getContext(), json.toString())
        if (pair == null) {
            onEncryptFailed()
            callback(null, Exception("加密数据失败"))
            return
        }
        service().sendConfig(pair.first.toRequestBody(JSON)).enqueue(request.RequestCallback(callback, pair, this))
    }

    /** Reports an exception to the backend; the reply is not read. */
    suspend fun sendException(deviceId: String, exInfo: String, className: String, methodName: String) {
        val json = JSONObject()
        addCommonParams(json)
        json.put("device_id", deviceId)
        json.put("ex_info", exInfo)
        json.put("class_name", className)
        json.put("method_name", methodName)
        val pair = TokenUtils.encrypt(MyApp.getContext(), json.toString()) ?: return onEncryptFailed()
        service().sendException(pair.first.toRequestBody(JSON)).close()
    }

    companion object {
        private val JSON = "application/json".toMediaType()

        private val httpClient: OkHttpClient by lazy {
            OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build()
        }

        private val shared: ConfigRequest by lazy { ConfigRequest(true) }

        @JvmStatic
        fun client(): ConfigRequest = shared

        @JvmStatic
        fun baseUrl(context: Context): String {
            System.getProperty("api_base_url")?.let { if (it.isNotEmpty()) return it }
            val id = context.resources.getIdentifier("api_base_url", "string", context.packageName)
            check(id != 0) { "api_base_url is not set" }
            return context.getString(id)
        }

        /** A Retrofit service on [baseUrl] (the backend, or a translation site). */
        @JvmStatic
        fun create(baseUrl: String): ApiService =
            Retrofit.Builder().baseUrl(baseUrl).client(httpClient).build().create(ApiService::class.java)

        /** The fields every request carries: app package and version, device id, language, OS. */
        @JvmStatic
        fun addCommonParams(json: JSONObject) {
            val context = MyApp.getContext()
            json.put("pkg", context.packageName)
            json.put("version_code", context.packageManager.getPackageInfo(context.packageName, 0).versionCode)
            json.put("android_id", AppUtils.getAndroidId())
            json.put("lang", Locale.getDefault().language)
            json.put("os_version", Build.VERSION.SDK_INT)
        }

        /** TokenUtils made no request (no public key): the request is dropped; logged and reported. */
        @JvmStatic
        fun onEncryptFailed() {
            Logger2.error("ConfigRequest", "加密数据失败")
            AppUtils.reportException(Exception("encrypt failed"))
        }
    }
}
