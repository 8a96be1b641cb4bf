/*
 * Builds the enhancer request for one image. Common parameters plus image_name go into JSON, which
 * is encrypted and enqueued through apiService. EnhancerRequest receives either the encryption
 * failure directly or the server result via EnhancerResponseCallback.
 */
package brarovel.ai.alledor.vm

import a.bd.jniutils.TokenUtils
import api.ConfigRequest
import api.EnhancerResponseCallback
import app.alledor.coroutines.EnhanceResultHandler as EnhancerRequest
import app.util.Logger2
import brarovel.ai.alledor.activity.BaseActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import brarovel.ai.alledor.MyApp

/*
 * 画质增强
 *
 */
internal suspend fun BaseViewModel.enhancerJob(imageName: String, context: BaseActivity<*, *>) {
    //任务执行
    val request = apiService
    val callback = EnhancerRequest(context, imageName, this)
    val json = JSONObject()
    ConfigRequest.addCommonParams(json)
    json.put("image_name", imageName)
    val data = json.toString()
    val encrypted = TokenUtils.encrypt(MyApp.getContext(), data)
    // A null encryption result skips the network call and reports failure to the callback
    // directly.
    if (encrypted == null) {
        ConfigRequest.onEncryptFailed()
        callback.invoke(null, Exception("加密数据失败"))
    } else {
        Logger2.logValue(encrypted.second.toString(), "加密数据： ", "enhancer")
        val body = encrypted.first.toRequestBody("application/json".toMediaType())
        request.service().enhancer(body).enqueue(EnhancerResponseCallback(callback, encrypted, request))
    }
}
