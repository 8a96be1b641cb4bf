/*
 * Each handler is a two-argument function object called with the parsed reply, or null on failure.
 * It holds the request's arguments so that, on failure, it can build the matching BaseViewModel
 * retry callback with the same values. The exception argument is never read; a null result alone
 * means failure. All handlers report through deliver.
 */
package handler

import androidx.appcompat.app.AppCompatActivity
import api.ResponseParser
import brarovel.ai.alledor.vm.BaseViewModel
import brarovel.ai.alledor.vm.toApiResult
import dialog.RetryDialog

/*
 * Completion handlers of the generation requests (BaseViewModel). They run the outcome on the main
 * thread while the screen is alive: a reply goes out as event 266 (reply as ApiResult, prompt, ratio); a failure
 * shows the retry dialog with the view model's retry listener.
 */
private const val EVENT_RESULT = 266
/**
 * Sent with no arguments, and only by the image-to-image handler when it gets no reply.
 */
private const val EVENT_FAILED = 200

/**
 * The activity is checked when the posted block runs, not when it is posted. A reply that arrives
 * after the screen closes is dropped: no event is sent and no dialog is shown.
 */
private fun BaseViewModel.deliver(activity: AppCompatActivity, block: () -> Unit) {
    getHandler().post {
        if (!activity.isDestroyed && !activity.isFinishing) block()
    }
}

class TextToImageResultHandler(
    private val activity: AppCompatActivity,
    private val extra: String,
    private val prompt: String,
    private val ratio: String,
    private val styleId: String,
    private val inspirationId: String,
    private val viewModel: BaseViewModel,
    private val isFirst: Boolean,
    private val isTranslate: Boolean
) : (ResponseParser?, Exception?) -> Unit {
    override fun invoke(result: ResponseParser?, e: Exception?) = viewModel.deliver(activity) {
        if (result != null) {
            // The reply is wrapped by toApiResult before sending, so listeners of event 266 get an
            // ApiResult here.
            viewModel.sendEvent(EVENT_RESULT, toApiResult(result), prompt, ratio)
        } else {
            RetryDialog.show(activity, BaseViewModel.TextToImageCallback(activity, prompt, ratio, styleId, inspirationId, extra, viewModel, isFirst, isTranslate))
        }
    }
}

class ImageToImageResultHandler(
    private val denoisingStrength: Int,
    private val activity: AppCompatActivity,
    private val imageName: String,
    private val extra: String,
    private val prompt: String,
    private val ratio: String,
    private val styleId: String,
    private val inspirationId: String,
    private val viewModel: BaseViewModel,
    private val isFirst: Boolean,
    private val isTranslate: Boolean
) : (ResponseParser?, Exception?) -> Unit {
    // BaseViewModel has no retry listener for image-to-image: a failure ends the generation.
    override fun invoke(result: ResponseParser?, e: Exception?) = viewModel.deliver(activity) {
        // Neither branch shows a dialog, so the screen gets an event either way.
        if (result != null) viewModel.sendEvent(EVENT_RESULT, toApiResult(result), prompt, ratio) else viewModel.sendEvent(EVENT_FAILED)
    }
}

class ImageToTextResultHandler(
    private val activity: AppCompatActivity,
    private val imageName: String?,
    private val extra: String?,
    private val viewModel: BaseViewModel
) : (ResponseParser?, Exception?) -> Unit {
    override fun invoke(result: ResponseParser?, e: Exception?) = viewModel.deliver(activity) {
        if (result != null) {
            // Unlike the other handlers, this one sends the unwrapped ResponseParser. Its trailing
            // arguments are imageName and extra, not prompt and ratio, so a receiver of event 266
            // must know which request it made.
            viewModel.sendEvent(EVENT_RESULT, result, imageName, extra)
        } else {
            // A null imageName or extra is passed to the retry as "".
            RetryDialog.show(activity, BaseViewModel.ImageToTextCallback(activity, imageName ?: "", extra ?: "", viewModel))
        }
    }
}

class InpaintResultHandler(
    private val activity: AppCompatActivity,
    private val imageName: String,
    private val extra: String,
    private val prompt: String?,
    private val ratio: String,
    private val maskName: String,
    private val viewModel: BaseViewModel,
    private val isTranslate: Boolean
) : (ResponseParser?, Exception?) -> Unit {
    override fun invoke(result: ResponseParser?, e: Exception?) = viewModel.deliver(activity) {
        if (result != null) {
            viewModel.sendEvent(EVENT_RESULT, toApiResult(result), prompt, ratio)
        } else {
            // prompt.toString() turns a null prompt into the text "null" for the retry.
            RetryDialog.show(activity, BaseViewModel.InpaintImageCallback(activity, imageName, maskName, ratio, prompt.toString(), extra, viewModel, isTranslate))
        }
    }
}

class LineartResultHandler(
    private val activity: AppCompatActivity,
    private val imageName: String,
    private val extra: String,
    private val prompt: String?,
    private val ratio: String,
    private val styleId: String?,
    private val viewModel: BaseViewModel,
    private val isTranslate: Boolean
) : (ResponseParser?, Exception?) -> Unit {
    override fun invoke(result: ResponseParser?, e: Exception?) = viewModel.deliver(activity) {
        if (result != null) {
            viewModel.sendEvent(EVENT_RESULT, toApiResult(result), prompt, ratio)
        } else {
            // styleId goes before ratio in this callback's argument order. A null styleId or
            // prompt reaches it as the text "null".
            RetryDialog.show(activity, BaseViewModel.LinearImageCallback(activity, imageName, styleId.toString(), ratio, prompt.toString(), extra, viewModel, isTranslate))
        }
    }
}
