/*
 * Sends event 267, then gives checkBeforeRun a listener that starts background expansion only when
 * the check succeeds.
 */
package brarovel.ai.alledor.vm

import brarovel.ai.alledor.activity.BaseActivity

// 背景扩图
internal fun BaseViewModel.bgExpansionImageSender(
    context: BaseActivity<*, *>,
    imageName: String,
    canvasInfo: String
) {
    sendEvent(267)
    checkBeforeRun(context, BgExpansionImageCallback(context, imageName, canvasInfo, this))
}
