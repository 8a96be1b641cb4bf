/*
 * Downloads a decoded source into the native ad file path and reloads native ad data only when the
 * download succeeds.
 */
package cloud.talbetia.task

import ai.request.callback.VideoDownloader
import strings.StringDecoder

class UpdateNativeAdCoroutine(private val store: CloudStoreManager) {

    suspend fun invokeSuspend() {
        if (VideoDownloader.download(StringDecoder.decode(4), store.nativeAdFile.value.absolutePath)) {
            store.fetchNativeAd()
        }
    }
}
