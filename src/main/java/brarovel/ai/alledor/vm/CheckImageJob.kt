/*
 * Starts the image check through apiService, handing every argument and this view model to a
 * CheckImageResultCallback.
 */
package brarovel.ai.alledor.vm

import callback.CheckImageResultCallback
import brarovel.ai.alledor.activity.BaseActivity

internal suspend fun BaseViewModel.checkImageJob(
    imageName: String,
    context: BaseActivity<*, *>,
    index: Int,
    progress: Int,
    event: Int,
    sim: Any?
) {
    //任务开启
    apiService.checkImage(imageName, CheckImageResultCallback(index, progress, event, context, sim, imageName, this))
}
