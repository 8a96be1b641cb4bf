package callback

import api.ResponseParser
import brarovel.ai.alledor.activity.BaseActivity
import brarovel.ai.alledor.vm.BaseViewModel
import brarovel.ai.alledor.vm.bgExpansionImageSender
import brarovel.ai.alledor.vm.toApiResult
import androidx.lifecycle.viewModelScope
import dialog.RetryDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Outcome of the background-expansion request, on the main thread of [scope]: the reply goes out as
 * event 266 (reply, imageName, canvasInfo); a failure sends 200 and offers to run the request again.
 */
class BgExpansionResultCallback(
    private val context: BaseActivity<*, *>,
    private val viewModel: BaseViewModel,
    private val imageName: String,
    private val canvasInfo: String,
    private val scope: CoroutineScope
) : (ResponseParser?, Exception?) -> Unit {
    override fun invoke(result: ResponseParser?, e: Exception?) {
        // [scope] (the request's coroutine) has ended when the reply comes: the outcome runs in the view model's scope
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            if (context.isDestroyed || context.isFinishing) return@launch
            if (result != null) {
                viewModel.sendEvent(266, toApiResult(result), imageName, canvasInfo)
            } else {
                viewModel.sendEvent(200)
                RetryDialog.show(context, object : RetryDialog.Listener {
                    override fun onRetry() = viewModel.bgExpansionImageSender(context, imageName, canvasInfo)
                    override fun onCancel() {}
                })
            }
        }
    }
}
