/*
 * Listener passed to checkBeforeRun for background expansion: on success it forwards the stored
 * image name and canvas info to generateFromImage.
 */
package brarovel.ai.alledor.vm

import generate.GenerateCallback
import brarovel.ai.alledor.activity.BaseActivity

class BgExpansionImageCallback(
    private val context: BaseActivity<*, *>,
    private val imageName: String,
    private val canvasInfo: String,
    private val viewModel: BaseViewModel
) :
    GenerateCallback.Listener {
    override fun onSuccess() {
        viewModel.generateFromImage(context, imageName, canvasInfo)
    }

    override fun onFailure() {
    }
}
