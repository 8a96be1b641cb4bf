/*
 * Handles the two choices of a bottom tip shown after a failed face swap. Retry clears the view
 * model's face-swap state and resends the same request with the arguments captured here; close
 * reports error 362.
 */
package app.alledor.coroutines

import app.explore2.BottomTipFragment.TipListener
import brarovel.ai.alledor.activity.BaseActivity
import brarovel.ai.alledor.vm.BaseViewModel

internal class FaceSwapCallback(
    private val index: Int,
    private val imageName: String,
    private val styleName: String,
    private val box: String,
    private val kpts: String,
    private val activity: BaseActivity,
    private val model: BaseViewModel
) : TipListener {
    /**
     * The constructor fields hold exactly the arguments of the original request, so a retry
     * repeats it unchanged.
     */
    override fun onRetry() {
        model.resetFaceSwap(activity)
        model.faceSwapToImage(
            activity, imageName, styleName, index, box, kpts
        )
    }

    override fun onClose() {
        model.showError(362)
    }
}
