/*
 * Listener for the image check. On success it downloads the image with the stored index, progress,
 * event and sim, then sends that same event. On failure it sends event 200, but only while
 * GeneratePromptFragment is on the context's stack.
 */
package brarovel.ai.alledor.vm

import generate.GenerateCallback
import fragment.GeneratePromptFragment
import brarovel.ai.alledor.activity.BaseActivity
import app.navigation.FragmentLookup

class CheckImageCallback(
    private val context: BaseActivity<*, *>,
    private val index: Int,
    private val progress: Int,
    private val event: Int,
    private val sim: Any?,
    private val imageName: String,
    private val viewModel: BaseViewModel
) :
    GenerateCallback.Listener {
    override fun onSuccess() { //成功
        viewModel.downloadImage(context, imageName, index, progress, event, sim)
        viewModel.sendEvent(event)
    }

    override fun onFailure() {
        //失败
        if (FragmentLookup.isFragmentVisible(context, GeneratePromptFragment::class.java)) {
            viewModel.sendEvent(200)
        }
    }
}
