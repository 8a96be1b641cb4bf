/*
 * Base view model for the app's screens: it gives them a LiveData event channel, a main-looper
 * Handler and one loading-dialog slot, and static helpers put notice dialogs, retry dialogs and
 * toasts over an activity. Each generation method (image-to-text, text-to-image, inpaint, lineart,
 * image-to-image) runs the same path: build a JSON body, add ConfigRequest's common params, sign
 * it with TokenUtils, then enqueue a Retrofit call whose response callback wraps a result handler.
 * If signing yields null, the result handler is invoked at once with a null result and an
 * exception. The nested retry listeners keep a request's arguments so the retry dialog can send it
 * again unchanged. Events reach the screen through sendEvent, submitTask or postEvent, and
 * release() drops any handler posts not yet run.
 */
package brarovel.ai.alledor.vm

import a.bd.jniutils.TokenUtils

import analytics.RequestTracker

import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import brarovel.ai.alledor.R

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.alledor.coroutines.VarArgsHolder

import app.model.AppConfig

import dialog.LoadingDialog
import dialog.RetryDialog

import handler.ImageToImageResultHandler
import handler.ImageToTextResultHandler
import handler.InpaintResultHandler
import handler.LineartResultHandler
import handler.TextToImageResultHandler

import app.ui.misc.DialogHelper

import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.util.Logger2

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

import api.ApiService
import api.ConfigRequest
import api.ConfigRequest as ApiRepository
import repository.ImageToImageResponseCallback
import repository.ImageToTextResponseCallback
import repository.InpaintResponseCallback
import repository.LineartResponseCallback
import repository.TextToImageResponseCallback

import brarovel.ai.alledor.MyApp
import brarovel.ai.alledor.appdata.FileProvider
import java.io.File

import utils.StringUtils

/**
 * Subclasses inherit the request methods and the event channel. The Application is taken only to
 * reach its application context.
 */
abstract class BaseViewModel(app: Application) : AndroidViewModel(app) {
    /**
     * The application context, not an activity, so keeping it here does not hold a finished screen
     * in memory.
     */
    val appContext: Context = app.applicationContext

    // Events for the observing screen (BaseActivity / BaseFragment observe it).
    val liveData = MutableLiveData<VarArgsHolder>()

    /**
     * In this class it is only read by release(), which dismisses it and clears it.
     */
    var dialog: Dialog? = null

    /**
     * Set true only after showLoading really shows a dialog, and false only in hideLoading.
     */
    var isLoadingShowing = false

    /**
     * Bound to the main looper, so any runnable posted here runs on the UI thread, where
     * LiveData.setValue is allowed.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Exposes the same handler, so anything posted through it is also cleared by release().
     */
    fun getHandler(): Handler = handler

    // From the main thread.
    fun sendEvent(code: Int, vararg args: Any?) {
        // setValue must run on the main thread, because LiveData throws otherwise. Active
        // observers get the holder before this call returns.
        liveData.value = VarArgsHolder(code, *args)
    }

    // From any thread.
    /** Hands a task's outcome to the screen as event [code] with [args] (e.g. a face already uploaded). */
    fun submitTask(code: Int, vararg args: Any?) {
        // Example: called from an OkHttp callback thread, myLooper() is not the main looper, so
        // the send is posted and runs later in FIFO order. Unlike postEvent, two quick calls
        // deliver two events, not just the last one.
        if (Looper.myLooper() == Looper.getMainLooper()) sendEvent(code, *args) else handler.post { sendEvent(code, *args) }
    }

    fun postEvent(code: Int, vararg args: Any?) {
        // postValue works from any thread, but if several posts land before the main thread runs,
        // only the last value is delivered.
        liveData.postValue(VarArgsHolder(code, *args))
    }

    /**
     * Both wrappers only forward to the open hooks below, which subclasses override to keep their
     * own fields.
     */
    fun saveState(bundle: Bundle) {
        onSaveState(bundle)
    }

    /**
     * The bundle may be null, and an onRestoreState override must handle that.
     */
    fun restoreState(bundle: Bundle?) {
        onRestoreState(bundle)
    }

    open fun onSaveState(bundle: Bundle) {}

    open fun onRestoreState(bundle: Bundle?) {}

    /**
     * Holds only the instance this view model created, so hideLoading never dismisses a loading
     * dialog shown by someone else.
     */
    private var loadingDialog: LoadingDialog? = null

    // The loading dialog over [activity] (shown under its class name, see DialogHelper.isShowing).
    @JvmOverloads
    open fun showLoading(activity: AppCompatActivity, cancelable: Boolean = true) {
        // A DialogFragment committed after onSaveInstanceState throws IllegalStateException, so a
        // finishing, destroyed or state-saved activity gets no dialog.
        if (activity.isFinishing || activity.isDestroyed || activity.supportFragmentManager.isStateSaved) return
        // A second call while one is showing returns early and keeps the first dialog and its
        // cancelable setting.
        if (DialogHelper.isShowing(activity, LoadingDialog::class.java)) return
        val loading = LoadingDialog()
        loading.isCancelable = cancelable
        loading.show(activity.supportFragmentManager, LoadingDialog::class.java.name)
        loadingDialog = loading
        isLoadingShowing = true
    }

    fun showSimpleLoadingDialog(activity: AppCompatActivity) = showLoading(activity)

    open fun hideLoading() {
        // dismissAllowingStateLoss also works after state is saved. If nothing was shown, the
        // null-safe call does nothing and the fields are just reset.
        loadingDialog?.dismissAllowingStateLoss()
        loadingDialog = null
        isLoadingShowing = false
    }

    companion object {
        /** A caught exception goes to the crash reports (non-fatal). */
        @JvmStatic
        fun logException(e: Throwable) = reporting.ErrorReporter.logException(e)

        /**
         * The notice dialog of kind [type] with [message] over [activity] (for [viewModel]); the answer goes to
         * [listener]. Not [cancelable]: back / outside touches don't close it. [defaults]: the caller's defaulted
         * arguments (none of them change the dialog).
         */
        @JvmStatic
        fun showDialogWithDefaults(viewModel: BaseViewModel, activity: AppCompatActivity, type: Int, message: String, cancelable: Boolean, listener: dialog.NoticeDialogFragment.DialogListener, defaults: Int) {
            // The dialog is shown first, and only then is its cancelable flag changed.
            dialog.NoticeDialogFragment.show(activity, message, listener)
            // executePendingTransactions commits the show now, so the tag lookup below can find
            // the fragment. The step is skipped when state is saved, and if no fragment has that
            // tag, the as? cast gives null and the dialog stays cancelable.
            if (!cancelable && !activity.supportFragmentManager.isStateSaved) {
                activity.supportFragmentManager.executePendingTransactions()
                (activity.supportFragmentManager.findFragmentByTag(dialog.NoticeDialogFragment::class.java.name) as? dialog.NoticeDialogFragment)?.isCancelable = false
            }
        }

        /** The notice dialog with [message] over [activity]; the answer goes to [listener]. */
        @JvmStatic
        fun showOkDialogWithListener(activity: AppCompatActivity, message: String, listener: dialog.NoticeDialogFragment.DialogListener) =
            dialog.NoticeDialogFragment.show(activity, message, listener)

        /** The retry dialog for a failed step: retry goes to [callback]'s onConfirm, cancel to onCancel. */
        @JvmStatic
        fun showDefaultDialog(activity: AppCompatActivity, callback: dialog.DialogHelper.Callback) {
            // Adapts RetryDialog.Listener to DialogHelper.Callback: retry maps to onConfirm and
            // cancel maps to onCancel.
            RetryDialog.show(activity, object : RetryDialog.Listener {
                override fun onRetry() = callback.onConfirm()
                override fun onCancel() = callback.onCancel()
            })
        }

        /** No network: tells the user on [activity] (screen [tag], view model [viewModel]); nothing is sent. */
        @JvmStatic
        fun showFragment(activity: AppCompatActivity, tag: String, viewModel: BaseViewModel) {
            // The tag is only used for the log line. viewModel does not change what happens.
            Logger2.log(tag, "no network")
            if (!activity.isFinishing && !activity.isDestroyed) {
                // Skipped for a finishing or destroyed activity, so the toast is never built on a
                // dead screen.
                Toast.makeText(activity, R.string.no_network_tip, Toast.LENGTH_SHORT).show()
            }
        }

        // A step of the screen failed: tells the user (the screen stays open).
        @JvmStatic
        fun showFailed(viewModel: BaseViewModel, activity: AppCompatActivity) {
            if (!activity.isFinishing && !activity.isDestroyed) {
                // The same liveness guard as showFragment. The message is the
                // R.string.failed_click_for_retry resource.
                Toast.makeText(activity, R.string.failed_click_for_retry, Toast.LENGTH_SHORT).show()
            }
        }

        /** A step failed on [activity]: the retry dialog; retry goes to [listener]'s onRetry, cancel to its onClose. */
        @JvmStatic
        fun showRetryTip(activity: AppCompatActivity, listener: app.explore2.BottomTipFragment.TipListener) {
            // The dialog's cancel is passed on to the tip listener's onClose, not to an onCancel.
            RetryDialog.show(activity, object : RetryDialog.Listener {
                override fun onRetry() = listener.onRetry()
                override fun onCancel() = listener.onClose()
            })
        }

        /** A request failed on [activity]: offers [listener]'s retry in the retry dialog (main thread, live screen only). */
        @JvmStatic
        fun postToActivity(activity: AppCompatActivity, listener: RetryDialog.Listener) {
            // runOnUiThread runs the block now on the main thread, or posts it from any other
            // thread. The liveness check is inside the block, so it is read again when the block
            // actually runs.
            activity.runOnUiThread {
                if (!activity.isFinishing && !activity.isDestroyed) RetryDialog.show(activity, listener)
            }
        }
    }

    /** A failed request [step] for [url] ([extra]) with [message]: written to the error log. */
    fun logError(step: String, url: String, extra: String, message: String?) {
        // The step, URL, extra and message go into one line tagged with the subclass's simple
        // name, so entries show which screen failed.
        Logger2.logError("$step: ", "$url $extra $message", javaClass.simpleName)
    }

    /** The user gave up waiting for task [taskId]; screens with work in flight stop it. */
    open fun cancelTask(taskId: String?) {
        // The base version only logs, and a null taskId is written as "null". Screens with work to
        // stop must override it.
        Logger2.log("cancelTask", "$taskId")
    }

    // The screen is gone: drop pending callbacks and its dialog.
    open fun release() {
        // A null token removes every pending runnable and message, including submitTask posts not
        // yet run, so those events never reach the screen.
        handler.removeCallbacksAndMessages(null)
        dialog?.dismiss()
        dialog = null
    }

    // The backend client (its Retrofit service, image check, exception report).
    val apiService: ConfigRequest
        get() = ConfigRequest.client()

    // A Retrofit service on another base URL (the translation sites; the setting "translate_base_url" points them elsewhere).
    fun buildRetrofitService(baseUrl: String): ApiService =
        ConfigRequest.create(System.getProperty("translate_base_url")?.takeIf { it.isNotEmpty() } ?: baseUrl)

    // Second translator (after Google): Bing, on the IO dispatcher; the result comes back on Main.
    fun translateText(text: String, onResult: (Boolean, String) -> Unit) {
        // Runs on the IO dispatcher. The map asks for automatic source-language detection with
        // English as the target, and the coroutine scope is passed to translate1Job together with
        // the callback.
        viewModelScope.launch(Dispatchers.IO) {
            translate1Job(this, hashMapOf<String, Any>("fromLang" to "auto-detect", "to" to "en", "text" to text), onResult)
        }
    }

    /** The prompt check before generating: the prompt is translated (Google, else Bing); [onResult] gets (success, text). */
    fun checkPrompt(text: String, onResult: Function2<Any?, Any?, Any?>) {
        // The Function2 callback is adapted to the job's two-argument lambda, and the job runs on
        // IO with this coroutine's scope.
        viewModelScope.launch(Dispatchers.IO) { GoogleTranslateJob(this, text) { ok, t -> onResult.invoke(ok, t) } }
    }

    /** No network on screen [tag]: tells the user (see showFragment). */
    fun showNetworkError(activity: AppCompatActivity, tag: String, extra: Any?) = showFragment(activity, tag, this)

    /** Shares image [imageName] through the system chooser: a content URI as it is, a file through the app's FileProvider. */
    fun shareImage(activity: AppCompatActivity, imageName: String) {
        // Only a "content:" prefix is parsed as a URI. Anything else is treated as a file path,
        // turned into a URI whose authority is the package name plus ".fileprovider", and that
        // authority must match the provider the app declares.
        val uri = if (imageName.startsWith("content:")) Uri.parse(imageName)
        else FileProvider.UriHelper.getUriForFile(activity, activity.packageName + ".fileprovider", File(imageName))
        // FLAG_GRANT_READ_URI_PERMISSION lets the chosen app read the URI, which it could not open
        // otherwise.
        val send = Intent(Intent.ACTION_SEND).setType("image/*")
            .putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // A null title leaves the chooser with the system's default heading.
        activity.startActivity(Intent.createChooser(send, null))
    }

    // Retries the image-to-text request from the retry dialog.
    class ImageToTextCallback(
        private val activity: AppCompatActivity,
        private val imageName: String,
        private val extra: String,
        private val viewModel: BaseViewModel
    ) : RetryDialog.Listener {
        /**
         * The request is only launched here and runs later. Event 201 is then sent from the
         * calling thread, so it must be the main thread.
         */
        override fun onRetry() {
            viewModel.imageToText(activity, imageName, extra)
            viewModel.sendEvent(201)
        }
        override fun onCancel() {
            // Event 200 is sent only while a loading dialog is still found. If none is showing,
            // cancelling sends nothing.
            if (DialogHelper.isShowing(activity, LoadingDialog::class.java)) {
                viewModel.sendEvent(200)
            }
        }
    }

    /**
     * Keeps every textToImage argument. The constructor puts extra before viewModel, but onRetry
     * passes the values in textToImage's order, with extra last.
     */
    class TextToImageCallback(
        private val activity: AppCompatActivity,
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
        /**
         * Cancelling sends no event and leaves any loading dialog as it is.
         */
        override fun onCancel() {}
    }

    /**
     * Keeps inpaintImage's arguments for the retry dialog. A nullable prompt is not accepted here,
     * but inpaintImage itself accepts null.
     */
    class InpaintImageCallback(
        private val activity: AppCompatActivity,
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

    /**
     * The same retry pattern for the lineart request. Cancelling does nothing.
     */
    class LinearImageCallback(
        private val activity: AppCompatActivity,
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

    /**
     * viewModelScope launches on the main dispatcher, so building and signing the body run on the
     * UI thread and only the HTTP call is asynchronous.
     */
    fun imageToText(activity: AppCompatActivity, imageName: String?, extra: String?) {
        viewModelScope.launch {
            val repository = apiService
            val callback = ImageToTextResultHandler(activity, imageName, extra, this@BaseViewModel)

            val json = JSONObject()
            ApiRepository.addCommonParams(json)
            // With org.json, put with a null value removes the key, so a null imageName means no
            // image_name is sent.
            json.put("image_name", imageName)
            val requestJson = json.toString()
            var tokenUtils = TokenUtils.INSTANCE

            // sign returns a pair. first is the string sent as the body, second is passed to
            // RequestTracker, and the whole pair goes to the response callback.
            val pair = tokenUtils.sign(MyApp.getContext(), requestJson)
            if (pair == null) {
                ApiRepository.onEncryptFailed()
                // When signing fails nothing is sent. The result handler gets a null result, just
                // as it would for a failed request.
                callback.invoke(null, Exception(""))
            } else {
                RequestTracker.track(pair.second, "", "imageToText")
                val encrypted = pair.first
                val mediaType = "application/json".toMediaType()
                val body = encrypted.toRequestBody(mediaType)

                // enqueue returns at once. The response callback runs later on OkHttp's thread
                // with the result handler, the pair and the same client.
                repository.service().imageToText(body).enqueue(ImageToTextResponseCallback(callback, pair, repository))
            }
        }
    }

    /**
     * Only non-empty optional values are sent. Example: styleId "", isFirst false and isTranslate
     * true give ratio plus is_translate 1, with no style_id and no is_first key.
     */
    fun textToImage(activity: AppCompatActivity, prompt: String, ratio: String, styleId: String, inspirationId: String, isFirst: Boolean, isTranslate: Boolean, extra: String) {
        viewModelScope.launch {
            val repository = apiService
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
                // is_first is sent as the boolean true, while is_translate above is sent as the
                // integer 1.
                params["is_first"] = isFirst
            }
            val json = JSONObject(params)
            ApiRepository.addCommonParams(json)
            val requestJson = json.toString()
            val tokenUtils = TokenUtils.INSTANCE

            val pair = tokenUtils.sign(MyApp.getContext(), requestJson)
            if (pair == null) {
                ApiRepository.onEncryptFailed()
                callback.invoke(null, Exception(""))
                // return@launch ends the coroutine, so nothing below runs when signing fails.
                return@launch
            }

            val encrypted = pair.first
            val mediaType = "application/json".toMediaType()
            val body = encrypted.toRequestBody(mediaType)

            // The signed body goes to the service's generateImage call, and its outcome goes
            // through TextToImageResponseCallback.
            repository.service().generateImage(body).enqueue(TextToImageResponseCallback(callback, pair, repository))
        }
    }

    /**
     * image_name and mask_name are always sent, even when empty. prompt is the only optional text
     * field.
     */
    fun inpaintImage(activity: AppCompatActivity, imageName: String, maskName: String, ratio: String, prompt: String?, isTranslate: Boolean, extra: String) {
        viewModelScope.launch {
            val repository = apiService
            val callback = InpaintResultHandler(activity, imageName, extra, prompt, ratio, maskName, this@BaseViewModel, isTranslate)

            val params = HashMap<String, Any?>()
            params["ratio"] = ratio
            if (isTranslate) {
                params["is_translate"] = 1
            }
            params["image_name"] = imageName
            params["mask_name"] = maskName
            // The prompt is left out when it is null, empty, or the literal text "null". Example:
            // a prompt of "null" is not sent.
            if (prompt == null || prompt == "" || prompt.isEmpty() || prompt == "null") {
            } else {
                params["prompt"] = prompt
            }
            params[""] = 1
            val json = JSONObject(params)
            ApiRepository.addCommonParams(json)
            val requestJson = json.toString()
            val tokenUtils = TokenUtils.INSTANCE

            val pair = tokenUtils.sign(MyApp.getContext(), requestJson)
            if (pair == null) {
                ApiRepository.onEncryptFailed()
                callback.invoke(null, Exception(""))
            } else {
                // The tracker gets the pair's second value with the "getInpaintToImage" label
                // before the call is enqueued.
                RequestTracker.track(pair.second, "", "getInpaintToImage")
                val encrypted = pair.first
                val mediaType = "application/json".toMediaType()
                val body = encrypted.toRequestBody(mediaType)

                repository.service().inpaintImage(body).enqueue(InpaintResponseCallback(callback, pair, repository))
            }
        }
    }

    /**
     * styleId and prompt go through the same filter as inpaint's prompt, so null, empty or "null"
     * leave their keys out.
     */
    fun linearImage(activity: AppCompatActivity, imageName: String, styleId: String?, ratio: String, prompt: String?, isTranslate: Boolean, extra: String) {
        viewModelScope.launch {
            val repository = apiService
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
            val tokenUtils = TokenUtils.INSTANCE

            val pair = tokenUtils.sign(MyApp.getContext(), requestJson)
            if (pair == null) {
                ApiRepository.onEncryptFailed()
                callback.invoke(null, Exception(""))
            } else {
                // Logs the whole request JSON before it is encrypted, not the signed body.
                Logger2.d("", "" + requestJson)
                RequestTracker.track(pair.second, "", "getLineartToImage")
                val encrypted = pair.first
                val mediaType = "application/json".toMediaType()
                val body = encrypted.toRequestBody(mediaType)

                // The outcome goes through LineartResponseCallback with the same handler, pair and
                // client.
                repository.service().lineartImage(body).enqueue(LineartResponseCallback(callback, pair, repository))
            }
        }
    }

    /**
     * denoisingStrength is the first argument of the result handler and is sent as an integer. The
     * call uses the same generateImage service method as textToImage, but the body adds image_name
     * and denoising_strength.
     */
    fun imageToImage(activity: AppCompatActivity, imageName: String, prompt: String, ratio: String, styleId: String, inspirationId: String, isFirst: Boolean, isTranslate: Boolean, denoisingStrength: Int, extra: String) {
        viewModelScope.launch {
            val repository = apiService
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
                // As in textToImage, is_first is only sent when true.
                params["is_first"] = isFirst
            }
            val json = JSONObject(params)
            ApiRepository.addCommonParams(json)
            val requestJson = json.toString()
            val tokenUtils = TokenUtils.INSTANCE

            val pair = tokenUtils.sign(MyApp.getContext(), requestJson)
            if (pair == null) {
                ApiRepository.onEncryptFailed()
                callback.invoke(null, Exception(""))
            } else {
                RequestTracker.track(pair.second, "", "getImageToImage")
                val encrypted = pair.first
                val mediaType = "application/json".toMediaType()
                val body = encrypted.toRequestBody(mediaType)

                // The response goes to ImageToImageResponseCallback, which is given the handler
                // that knows this request's denoisingStrength and image.
                repository.service().generateImage(body).enqueue(ImageToImageResponseCallback(callback, pair, repository))
            }
        }
    }
}
