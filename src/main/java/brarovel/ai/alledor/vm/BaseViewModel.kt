package brarovel.ai.alledor.vm

import a.bd.jniutils.TokenUtils

import analytics.RequestTracker

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import config.AppConfig

import dialog.LoadingDialog
import dialog.RetryDialog

import h.d_2

import handler.ImageToImageResultHandler
import handler.ImageToTextResultHandler
import handler.InpaintResultHandler
import handler.LineartResultHandler
import handler.TextToImageResultHandler

import helper.DialogHelper

import java.util.HashMap

import kotlinx.coroutines.launch

import logger.Logger

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

import repository.ApiRepository
import repository.ImageToImageResponseCallback
import repository.ImageToTextResponseCallback
import repository.InpaintResponseCallback
import repository.LineartResponseCallback
import repository.TextToImageResponseCallback

import brarovel.ai.alledor.MyApp

import utils.StringUtils

abstract class BaseViewModel : ViewModel() {
    // Retries the image-to-text request from the retry dialog.
    class ImageToTextCallback(
        private val activity: d_2,
        private val imageName: String,
        private val extra: String,
        private val viewModel: BaseViewModel
    ) : RetryDialog.Listener {
        override fun onRetry() {
            viewModel.imageToText(activity, imageName, extra)
            viewModel.sendEvent(201)
        }
        override fun onCancel() {
            if (DialogHelper.isShowing(activity, LoadingDialog::class.java)) {
                viewModel.sendEvent(200)
            }
        }
    }

    class TextToImageCallback(
        private val activity: d_2,
        private val prompt: String,
        private val ratio: String,
        private val styleId: String,
        private val inspirationId: String,
        private val extra: String,
        private val viewModel: BaseViewModel,
        private val isFirst: Boolean,
        private val isTranslate: Boolean
    ) : RetryDialog.Listener {
        override fun onRetry() {
            viewModel.textToImage(activity, prompt, ratio, styleId, inspirationId, isFirst, isTranslate, extra)
        }
        override fun onCancel() {}
    }

    class InpaintImageCallback(
        private val activity: d_2,
        private val imageName: String,
        private val maskName: String,
        private val ratio: String,
        private val prompt: String,
        private val extra: String,
        private val viewModel: BaseViewModel,
        private val isTranslate: Boolean
    ) : RetryDialog.Listener {
        override fun onRetry() {
            viewModel.inpaintImage(activity, imageName, maskName, ratio, prompt, isTranslate, extra)
        }
        override fun onCancel() {}
    }

    class LinearImageCallback(
        private val activity: d_2,
        private val imageName: String,
        private val styleId: String,
        private val ratio: String,
        private val prompt: String,
        private val extra: String,
        private val viewModel: BaseViewModel,
        private val isTranslate: Boolean
    ) : RetryDialog.Listener {
        override fun onRetry() {
            viewModel.linearImage(activity, imageName, styleId, ratio, prompt, isTranslate, extra)
        }
        override fun onCancel() {}
    }

    fun imageToText(activity: d_2, imageName: String?, extra: String?) {
        viewModelScope.launch {
            val repository = apiService()
            val callback = ImageToTextResultHandler(activity, imageName, extra, this@BaseViewModel)

            val json = JSONObject()
            ApiRepository.addCommonParams(json)
            json.put("image_name", imageName)
            val requestJson = json.toString()
            var tokenUtils = TokenUtils

            val pair = tokenUtils.sign(MyApp.appContext(), requestJson)
            if (pair == null) {
                ApiRepository.onSignFailed()
                callback.invoke(null, Exception(""))
            } else {
                RequestTracker.track(pair.second, "", "imageToText")
                val encrypted = pair.first
                val mediaType = "application/json".toMediaType()
                val body = encrypted.toRequestBody(mediaType)

                repository.service().imageToText(body).enqueue(ImageToTextResponseCallback(callback, pair, repository))
            }
        }
    }

    fun textToImage(activity: d_2, prompt: String, ratio: String, styleId: String, inspirationId: String, isFirst: Boolean, isTranslate: Boolean, extra: String) {
        viewModelScope.launch {
            val repository = apiService()
            val callback = TextToImageResultHandler(activity, extra, prompt, ratio, styleId, inspirationId, this@BaseViewModel, isFirst, isTranslate)

            val params = HashMap<String, Any>()
            params["ratio"] = ratio
            if (isTranslate) {
                params["is_translate"] = 1
            }
            if (AppConfig.isEnabled()) params[""] = 1
            if (!StringUtils.isEmpty(styleId)) params["style_id"] = styleId
            if (!StringUtils.isEmpty(inspirationId)) params["inspiration_id"] = inspirationId
            if (!StringUtils.isEmpty(prompt)) params["prompt"] = prompt
            if (isFirst) {
                params["is_first"] = isFirst
            }
            val json = JSONObject(params)
            ApiRepository.addCommonParams(json)
            val requestJson = json.toString()
            val tokenUtils = TokenUtils

            val pair = tokenUtils.sign(MyApp.appContext(), requestJson)!!

            val encrypted = pair.first
            val mediaType = "application/json".toMediaType()
            val body = encrypted.toRequestBody(mediaType)

            repository.service().generateImage(body).enqueue(TextToImageResponseCallback(callback, pair, repository))
        }
    }

    fun inpaintImage(activity: d_2, imageName: String, maskName: String, ratio: String, prompt: String?, isTranslate: Boolean, extra: String) {
        viewModelScope.launch {
            val repository = apiService()
            val callback = InpaintResultHandler(activity, imageName, extra, prompt, ratio, maskName, this@BaseViewModel, isTranslate)

            val params = HashMap<String, Any?>()
            params["ratio"] = ratio
            if (isTranslate) {
                params["is_translate"] = 1
            }
            params["image_name"] = imageName
            params["mask_name"] = maskName
            if (prompt == null || prompt == "" || prompt.isEmpty() || prompt == "null") {
            } else {
                params["prompt"] = prompt
            }
            params[""] = 1
            val json = JSONObject(params)
            ApiRepository.addCommonParams(json)
            val requestJson = json.toString()
            val tokenUtils = TokenUtils

            val pair = tokenUtils.sign(MyApp.appContext(), requestJson)
            if (pair == null) {
                ApiRepository.onSignFailed()
                callback.invoke(null, Exception(""))
            } else {
                RequestTracker.track(pair.second, "", "getInpaintToImage")
                val encrypted = pair.first
                val mediaType = "application/json".toMediaType()
                val body = encrypted.toRequestBody(mediaType)

                repository.service().inpaintImage(body).enqueue(InpaintResponseCallback(callback, pair, repository))
            }
        }
    }

    fun linearImage(activity: d_2, imageName: String, styleId: String?, ratio: String, prompt: String?, isTranslate: Boolean, extra: String) {
        viewModelScope.launch {
            val repository = apiService()
            val callback = LineartResultHandler(activity, imageName, extra, prompt, ratio, styleId, this@BaseViewModel, isTranslate)

            val params = HashMap<String, Any?>()
            params["ratio"] = ratio
            if (isTranslate) {
                params["is_translate"] = 1
            }
            if (styleId == null || styleId == "" || styleId.isEmpty() || styleId == "null") {
            } else {
                params["style_id"] = styleId
            }
            params["image_name"] = imageName
            if (prompt == null || prompt == "" || prompt.isEmpty() || prompt == "null") {
            } else {
                params["prompt"] = prompt
            }
            params[""] = 1
            val json = JSONObject(params)
            ApiRepository.addCommonParams(json)
            val requestJson = json.toString()
            val tokenUtils = TokenUtils

            val pair = tokenUtils.sign(MyApp.appContext(), requestJson)
            if (pair == null) {
                ApiRepository.onSignFailed()
                callback.invoke(null, Exception(""))
            } else {
                Logger.d("", "" + requestJson)
                RequestTracker.track(pair.second, "", "getLineartToImage")
                val encrypted = pair.first
                val mediaType = "application/json".toMediaType()
                val body = encrypted.toRequestBody(mediaType)

                repository.service().lineartImage(body).enqueue(LineartResponseCallback(callback, pair, repository))
            }
        }
    }

    private fun imageToImage(activity: d_2, imageName: String, prompt: String, ratio: String, styleId: String, inspirationId: String, isFirst: Boolean, isTranslate: Boolean, denoisingStrength: Int, extra: String) {
        viewModelScope.launch {
            val repository = apiService()
            val callback = ImageToImageResultHandler(denoisingStrength, activity, imageName, extra, prompt, ratio, styleId, inspirationId, this@BaseViewModel, isFirst, isTranslate)

            val params = HashMap<String, Any?>()
            params["ratio"] = ratio
            if (isTranslate) {
                params["is_translate"] = 1
            }
            params["image_name"] = imageName
            if (!StringUtils.isEmpty(inspirationId)) {
                params["inspiration_id"] = inspirationId
            }
            if (!StringUtils.isEmpty(styleId)) params["style_id"] = styleId
            if (AppConfig.isEnabled()) params[""] = 1
            if (!StringUtils.isEmpty(prompt)) params["prompt"] = prompt
            params[""] = 1
            params["denoising_strength"] = denoisingStrength
            if (isFirst) {
                params["is_first"] = isFirst
            }
            val json = JSONObject(params)
            ApiRepository.addCommonParams(json)
            val requestJson = json.toString()
            val tokenUtils = TokenUtils

            val pair = tokenUtils.sign(MyApp.appContext(), requestJson)
            if (pair == null) {
                ApiRepository.onSignFailed()
                callback.invoke(null, Exception(""))
            } else {
                RequestTracker.track(pair.second, "", "getImageToImage")
                val encrypted = pair.first
                val mediaType = "application/json".toMediaType()
                val body = encrypted.toRequestBody(mediaType)

                repository.service().generateImage(body).enqueue(ImageToImageResponseCallback(callback, pair, repository))
            }
        }
    }
}
