/*
 * BaseViewModel steps that need the app's screens (BaseActivity): the check before a generation
 * request, the backend check of an uploaded image and the background expansion request.
 */
package brarovel.ai.alledor.vm

import androidx.lifecycle.viewModelScope
import api.ResponseParser
import app.ui.misc.NetworkUtils
import app.util.Logger2
import brarovel.ai.alledor.activity.BaseActivity
import dialog.RetryDialog
import generate.GenerateCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.ApiResult
import network.ResultData

/** Before a generation request: with a network it runs ([listener].onSuccess), else the user is told and it fails. */
fun BaseViewModel.checkBeforeRun(context: BaseActivity<*, *>, listener: GenerateCallback.Listener) {
    if (NetworkUtils.isNetworkAvailable(context)) {
        listener.onSuccess()
    } else {
        BaseViewModel.showFragment(context, context.TAG, this)
        listener.onFailure()
    }
}

/** Background expansion of the uploaded image [imageName] over the canvas [canvasInfo] (reply: event 266, or 200). */
fun BaseViewModel.generateFromImage(context: BaseActivity<*, *>, imageName: String, canvasInfo: String) {
    viewModelScope.launch(Dispatchers.IO) {
        bgExpansionImageJob(this, context, imageName, canvasInfo)
    }
}

/**
 * Checks the uploaded image [imageName] with the backend. The reply goes out as event [successCode]
 * (ApiResult<ResultData> with its status, [extra]); a failure offers a retry: retry sends [retryCode],
 * cancel sends [errorCode].
 */
fun BaseViewModel.downloadImage(context: BaseActivity<*, *>, imageName: String, successCode: Int, errorCode: Int, retryCode: Int, extra: Any?) {
    apiService.checkImage(imageName) { result, e ->
        getHandler().post {
            if (context.isDestroyed || context.isFinishing) return@post
            if (result != null) {
                sendEvent(successCode, toApiResult(result), extra)
            } else {
                Logger2.log("checkImage", "" + e?.message)
                RetryDialog.show(context, object : RetryDialog.Listener {
                    override fun onRetry() = sendEvent(retryCode)
                    override fun onCancel() = sendEvent(errorCode)
                })
            }
        }
    }
}

/** A generation reply's data ({"task_id", "status", "images": [...]}) as the screens read it. */
fun toApiResult(reply: ResponseParser): ApiResult<ResultData> {
    val data = reply.data
    val images = data?.optJSONArray("images")
    val urls: List<String>? = if (images == null) null else ArrayList<String>().apply {
        for (i in 0 until images.length()) add(images.optString(i))
    }
    val resultData = ResultData(data?.optString("task_id") ?: "", data?.optInt("status") ?: 0, urls)
    return ApiResult(reply.code, reply.message, resultData)
}
