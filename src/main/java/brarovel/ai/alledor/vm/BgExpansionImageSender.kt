/*
 * Sends event 267, then gives checkBeforeRun a listener that starts background expansion only when
 * the check succeeds.
 */
package brarovel.ai.alledor.vm

import host.HostActivity

// 背景扩图
internal fun BaseViewModel.bgExpansionImageSender(
    context: HostActivity,
    imageName: String,
    canvasInfo: String
) {
    sendEvent(267)
    checkBeforeRun(context, BgExpansionImageCallback(context, imageName, canvasInfo, this))
}
