/*
 * Hands the check request's reply to CheckImageCallback on the view model's handler, and skips it
 * once the screen is going away.
 */
package callback

import api.ResponseParser
import brarovel.ai.alledor.activity.BaseActivity
import brarovel.ai.alledor.vm.BaseViewModel
import brarovel.ai.alledor.vm.CheckImageCallback

/** Outcome of the image check, on the main thread: passed or not, to CheckImageCallback. */
class CheckImageResultCallback(
    private val index: Int,
    private val progress: Int,
    private val event: Int,
    private val context: BaseActivity<*, *>,
    private val sim: Any?,
    private val imageName: String,
    private val viewModel: BaseViewModel
) : (ResponseParser?, Exception?) -> Unit {
    override fun invoke(result: ResponseParser?, e: Exception?) {
        viewModel.getHandler().post {
            if (context.isDestroyed || context.isFinishing) return@post
            // A new listener is built for each reply and carries all the request's values. The
            // exception is not passed on, so a null result alone means failure.
            val listener = CheckImageCallback(context, index, progress, event, sim, imageName, viewModel)
            if (result != null) listener.onSuccess() else listener.onFailure()
        }
    }
}
