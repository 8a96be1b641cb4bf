/*
 * Listener for the enhancer: on success it shares the image by name, then sends event 269.
 */
package brarovel.ai.alledor.vm

import generate.GenerateCallback
import brarovel.ai.alledor.activity.BaseActivity

class EnhancerCallback(
    private val context: BaseActivity<*, *>,
    private val imageName: String,
    private val viewModel: BaseViewModel
) :
    GenerateCallback.Listener {
    override fun onSuccess() {
        viewModel.shareImage(context, imageName)
        viewModel.sendEvent(269)
    }

    override fun onFailure() {
    }
}
