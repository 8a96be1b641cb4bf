package api

import okhttp3.ResponseBody
import request.RequestCallback
import retrofit2.Callback

/**
 * The generation requests' reply: decrypted by RequestCallback, then parsed. Calls back with
 * (result, null) when the reply's code is 0, else (null, exception).
 */
class EncryptedResponseCallback(
    callback: (ResponseParser?, Exception?) -> Any?,
    pair: Pair<String, Long>,
    request: ConfigRequest
) : Callback<ResponseBody> by RequestCallback({ text, e ->
    val result = try {
        text?.let { ResponseParser.parse(it) }
    } catch (parseError: Exception) {
        return@RequestCallback callback(null, parseError)
    }
    when {
        result == null -> callback(null, e)
        !result.isSuccess -> callback(null, Exception(result.message))
        else -> callback(result, null)
    }
}, pair, request)

typealias BgExpansionImageResponseCallback = EncryptedResponseCallback
typealias EnhancerResponseCallback = EncryptedResponseCallback
