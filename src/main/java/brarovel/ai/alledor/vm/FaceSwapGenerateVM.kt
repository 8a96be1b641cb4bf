/*
 * Tracks the face-swap screen's background work: an upload started on the IO dispatcher, plus the
 * generate and detect jobs. hasActiveTask reports whether any of them is still running. stopTask
 * cancels all of them inside one coroutine, and it waits for each job to end before cancelling the
 * next.
 */
package brarovel.ai.alledor.vm

import android.app.Application

import com.google.firebase.storage.UploadTask

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import androidx.lifecycle.viewModelScope

import lambdas.LazyInitializer
import lambdas.UploadImageBlock
import brarovel.ai.alledor.activity.BaseActivity
import a.bd.jniutils.TokenUtils
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import api.ConfigRequest as ApiRepository
import api.EncryptedResponseCallback
import app.model.AppConfig
import app.util.Logger2
import appdata.UploadRequest
import bean.SwapResponse
import brarovel.ai.alledor.MyApp
import brarovel.ai.alledor.vm.BaseViewModel.Companion.showDialogWithDefaults
import common.FileUtils
import core.ActionGate
import dialog.NoticeDialogFragment
import dialog.RetryDialog
import dialog.TipDialog
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import brarovel.ai.alledor.vm.generateFromImage as requestGenerateFromImage

open class FaceSwapGenerateVM(app: Application) : FaceDetViewModel(app) {
    var uploadTask3: UploadTask? = null
    var uploadJob: Job? = null
    var generateJob: Job? = null
    val lazyValue by lazy(LazyInitializer(0))
    /**
     * Both codes come from this instance's hashCode, so they always differ from each other by one.
     */
    val requestCodeGallery = (this.hashCode() + 40961)
    val requestCodeCamera = (this.hashCode() + 40962)

    companion object {
        val pendingUploads = LinkedHashMap<Any?, Any?>()

        /** The same map (head path -> uploaded face), under the face-swap screen's names. */
        @JvmField
        val cachedResults = pendingUploads
        val uploadedFaces get() = pendingUploads

        /** The same map, under the result screen's name. */
        @JvmField
        val resultCache = pendingUploads
    }

    /** The event the face-swap screen gets when a head upload ends: (success, uploaded face id). */
    val faceUploadCode = 265

    /** The event code a face-swap task is submitted under (see ActivityCallback): the upload's event. */
    @JvmField
    var taskType = faceUploadCode

    /** When the current generate request started (the screen keeps loading at least a minimum time). */
    var requestStartTime = 0L

    /** The swap replies, as they arrive. */
    val swapResult = MutableLiveData<SwapResponse>()

    private var waiting = false

    fun startProgress(activity: AppCompatActivity) {
        requestStartTime = System.currentTimeMillis()
        waiting = true
    }

    fun stopProgress() {
        waiting = false
    }

    fun isWaiting(): Boolean = waiting

    /** Stops waiting for the running swap (the network went away): every job of this model is cancelled. */
    fun stopWaiting() {
        waiting = false
        stopTask()
    }

    /** Free use is limited to a number of swaps. */
    fun isFreeLimited(): Boolean = AppConfig.limitEnabled

    /** Whether the user has the paid privilege [kind] (all of them come with Pro). */
    fun hasPrivilege(kind: Int): Boolean = ActionGate.isPro()

    /** Whether the paid state [kind] holds (see [hasPrivilege]). */
    fun isState(kind: Int): Boolean = hasPrivilege(kind)

    /** A main-thread handler for the generate button's helper to post on. */
    fun generateState(): Handler = Handler(Looper.getMainLooper())

    fun dismissLoading() = hideLoading()

    /** Uploads the head at [path] (a face found there), see [uploadFace]. */
    fun processImage(path: String) = uploadFace(UploadRequest(FileUtils.getFileKey(path), path, 0), true)

    fun retryUpload(path: String) = processImage(path)

    /** The result screen's swap of the head at [path]: its upload first (see [processImage]). */
    fun startSwap(path: String) = processImage(path)

    /** An upload answer known already (cached face id [faceId]): told to the screen as event [code]. */
    fun onSwapResult(code: Int, success: Boolean, faceId: String) = postEvent(code, success, faceId)

    /**
     * Uploads the head of [request] (see [uploadImage]); then tells the screen [faceUploadCode] with whether
     * an uploaded face id is known for that path, and the id.
     */
    fun uploadFace(request: UploadRequest, showError: Boolean) {
        uploadJob = viewModelScope.launch(Dispatchers.IO) {
            UploadImageBlock(null, request.path, this@FaceSwapGenerateVM).invoke(this)
            val faceId = pendingUploads[request.path] as? String
            postEvent(faceUploadCode, faceId != null, faceId ?: "")
        }
    }

    fun showRetryDialog(activity: AppCompatActivity, listener: TipDialog.Listener) {
        RetryDialog.show(activity, object : RetryDialog.Listener {
            override fun onRetry() = listener.onConfirm()
            override fun onCancel() = listener.onClose()
        })
    }

    fun showTipDialog(activity: AppCompatActivity, type: Int, message: String, cancelable: Boolean, listener: TipDialog.Listener) {
        showDialogWithDefaults(this, activity, type, message, cancelable, object : NoticeDialogFragment.DialogListener {
            override fun onPositive() = listener.onConfirm()
            override fun onNegative() = listener.onClose()
        }, 0)
    }

    /**
     * Asks the backend (faceSwapImage) to put the uploaded face [faceId] onto model [modelId] of template
     * [templateId]; [faceBox] and [landmarks] describe the detected face. The reply goes out on [swapResult]
     * (the screen handles it as event 266); a failure sends event 267.
     */
    fun generate(activity: AppCompatActivity, faceId: String, templateId: String, modelId: Int, faceBox: String, landmarks: String) {
        generateJob = viewModelScope.launch {
            val repository = apiService
            val json = JSONObject()
            ApiRepository.addCommonParams(json)
            json.put("face_id", faceId)
            json.put("template_id", templateId)
            json.put("model_id", modelId)
            json.put("face_box", faceBox)
            json.put("landmarks", landmarks)
            val pair = TokenUtils.INSTANCE.sign(MyApp.getContext(), json.toString())
            if (pair == null) {
                ApiRepository.onEncryptFailed()
                sendEvent(267)
                return@launch
            }
            val body = pair.first.toRequestBody("application/json".toMediaType())
            repository.service().postRequest(body).enqueue(EncryptedResponseCallback({ result, e ->
                val data = result?.data
                if (data == null) {
                    Logger2.log("faceSwapImage", "" + e?.message)
                    postEvent(267)
                } else {
                    val urls = data.optJSONArray("urls")
                    val list = ArrayList<String>()
                    for (i in 0 until (urls?.length() ?: 0)) list.add(urls!!.optString(i))
                    val response = SwapResponse(SwapResponse.SwapData(list))
                    swapResult.postValue(response)
                }
            }, pair, repository))
        }
    }

    fun hasActiveTask(): Boolean {
        val uploadTask = uploadTask3
        // any state bit outside the mask 464 means the storage task is still running
        val isUploadActive = uploadTask != null && uploadTask.isInProgress

        val isGenerateActive = generateJob?.isActive == true
        val isDetectActive = detectJob?.isActive == true
        val isUploadJobActive = uploadJob?.isActive == true

        return isUploadActive || isGenerateActive || isDetectActive || isUploadJobActive
    }

    fun stopTask() {
        viewModelScope.launch {
            // The storage task is told to stop first, before the coroutine jobs are joined.
            uploadTask3?.cancel()
            uploadJob?.cancelAndJoin()
            generateJob?.cancelAndJoin()
            detectJob?.cancelAndJoin()
        }
    }

    /** Regenerates from the uploaded image [imageName] (with [extra]); see the BaseViewModel extension. */
    open fun generateFromImage(activity: BaseActivity<*, *>, imageName: String, extra: String) {
        requestGenerateFromImage(activity, imageName, extra)
    }

    fun uploadImage(headPath: String) {
        // Keeping the job lets hasActiveTask and stopTask reach it; a second call replaces this
        // reference without cancelling the earlier job.
        uploadJob = viewModelScope.launch {
            withContext(Dispatchers.IO, UploadImageBlock(null, headPath, this@FaceSwapGenerateVM))
        }
    }
}
