/*
 * Downloads a decoded source into the banner file path and reloads banner data only when the
 * download reports success.
 */
package cloud.talbetia.task

import ai.request.callback.VideoDownloader
import strings.StringDecoder

class UpdateBannerCoroutine(private val store: CloudStoreManager) {

    suspend fun invokeSuspend() {
        if (VideoDownloader.download(StringDecoder.decode(9), store.bannerFile.value.absolutePath)) {
            store.fetchBanner()
        }
    }
}
