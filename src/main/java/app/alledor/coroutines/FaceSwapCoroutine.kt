/*
 * Sends one face-swap request. The image, style, index, box and keypoints are put into a JSON
 * object, signed, encrypted into a token and posted through the current auth session's service.
 * Both an encryption failure and the network result go to one callback. That callback wraps them
 * with a FaceSwapCallback so the user can retry or close.
 */
package app.alledor.coroutines

import a.bd.jniutils.TokenUtils
import app.util.Logger2
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import ai.request.callback.AuthSession
import request.RequestCallback
import brarovel.ai.alledor.MyApp
import brarovel.ai.alledor.activity.BaseActivity
import brarovel.ai.alledor.vm.BaseViewModel

internal fun faceSwapCoroutine(
    viewModel: BaseViewModel,
    imageName: String,
    styleName: String,
    index: Int,
    box: String,
    kpts: String,
    activity: BaseActivity
) {

    // The session is read once here and the same instance is used to send the request and passed
    // to RequestCallback.
    val authSession = viewModel.authSessionFlow.value

    // A fresh FaceSwapCallback is built per result, holding the original arguments so a retry can
    // resend them.
    val callback: (response: String?, e: Exception?) -> Unit =
        { response, e ->
            val tipListener = FaceSwapCallback(index, imageName, styleName, box, kpts, activity, viewModel)
            AuthenticateCoroutine.faceUtilsByJava(
                activity, tipListener, viewModel, e, response
            )
        }


    val params = mutableMapOf<String, String>()
    params["image_name"] = imageName
    params["style_name"] = styleName
    // The map holds only strings, so the index is sent as text.
    params["index"] = index.toString()
    params["box"] = box
    params["kpts"] = kpts

    val json = JSONObject(params)
    AuthSession.sign(json)
    val paramStr = json.toString()

    // Encrypt the request parameters; the first value is the payload to send
    val pair = TokenUtils.createToken(MyApp.getContext(), paramStr) ?: run {
        AuthSession.reset()
        callback(null, Exception("加密数据失败"))
        return
    }

    val token = pair.first as String
    // pair.second is only logged here; the whole pair also goes to RequestCallback.
    Logger2.logValue(pair.second, "加密数据： ", "faceSwapImage")

    // The body is the encrypted token itself, labelled as JSON.
    val requestBody: RequestBody = token.toRequestBody("application/json".toMediaTypeOrNull())

    authSession.service()
        .postRequest(requestBody)
        .enqueue(RequestCallback(callback, pair, authSession))
}
