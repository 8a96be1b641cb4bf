/*
 * Builds the background-expansion request. It puts the image name and canvas info into JSON with
 * the common parameters, encrypts the JSON with TokenUtils, and enqueues it through apiService.
 * The encryption failure and the server result both go to one BgExpansionResultCallback.
 */
package brarovel.ai.alledor.vm

import a.bd.jniutils.TokenUtils
import api.BgExpansionImageResponseCallback
import api.ConfigRequest
import callback.BgExpansionResultCallback
import app.util.Logger2
import brarovel.ai.alledor.activity.BaseActivity
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import brarovel.ai.alledor.MyApp

/*
 * 背景扩图
 */
internal suspend fun BaseViewModel.bgExpansionImageJob(
    scope: CoroutineScope,
    context: BaseActivity<*, *>,
    imageName: String,
    canvasInfo: String
) {
    //任务执行
    val request = apiService
    val callback = BgExpansionResultCallback(context, this, imageName, canvasInfo, scope)
    val params = HashMap<String, Any>()
    params["image_name"] = imageName
    params["canvas_info"] = canvasInfo
    val json = JSONObject(params)
    ConfigRequest.addCommonParams(json)
    val data = json.toString()
    val encrypted = TokenUtils.encrypt(MyApp.getContext(), data)
    // A null encryption result means no request is sent, so the callback gets a null result and an
    // exception to report failure.
    if (encrypted == null) {
        ConfigRequest.onEncryptFailed()
        callback.invoke(null, Exception("加密数据失败"))
    } else {
        Logger2.logValue(encrypted.second.toString(), "加密数据： ", "bgExpansionImage")
        // Only the first element of the encrypted pair becomes the JSON body; the second is only
        // logged, and the response callback gets the whole pair.
        val body = encrypted.first.toRequestBody("application/json".toMediaType())
        request.service().bgExpansionImage(body).enqueue(BgExpansionImageResponseCallback(callback, encrypted, request))
    }
}
