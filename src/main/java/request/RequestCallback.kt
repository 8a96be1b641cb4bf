package request

import a.bd.jniutils.TokenUtils
import api.ConfigRequest
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Reads an encrypted backend reply ({"data":"<AES-CBC, base64>"}) and decrypts it with the AES key of
 * the token made for the request, found by the token's timestamp (pair.second). Calls back with the
 * decrypted JSON text, or with an exception (HTTP error, network failure, undecryptable reply).
 */
class RequestCallback(
    private val callback: (String?, Exception?) -> Any?,
    private val pair: Pair<String, Long>,
    private val request: ConfigRequest
) : Callback<ResponseBody> {

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        val text = response.body()?.string()
        if (!response.isSuccessful || text == null) {
            callback(null, Exception("HTTP " + response.code() + " " + response.message()))
            return
        }
        val decrypted = try {
            TokenUtils.INSTANCE.decryptData(pair.second, JSONObject(text).optString("data"))
        } catch (e: Exception) {
            null
        }
        if (decrypted.isNullOrEmpty()) callback(null, Exception("解密数据失败")) else callback(decrypted, null)
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        callback(null, t as? Exception ?: Exception(t))
    }
}
