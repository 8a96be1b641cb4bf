/*
 * Shows the activity's loading state, then opens a tip dialog whose confirm action opens the given
 * video.
 */
package brarovel.ai.alledor.activity

import videodata.AiVideoItem

suspend fun disconnectCoroutine(activity: MainActivity, videoItem: AiVideoItem) {
    activity.showLoading(true)
    activity.vm.showTipDialog(activity, "",
        OpenVideoCallback(activity, videoItem)
    )
}
