/*
 * Downloads a decoded source into the style file path and reloads style data only when the
 * download reports success.
 */
package cloud.talbetia.task

import ai.request.callback.VideoDownloader
import strings.StringDecoder

class UpdateStyleCoroutine(private val store: CloudStoreManager) {

    suspend fun invokeSuspend() {
        if (VideoDownloader.download(StringDecoder.decode(3), store.styleFile.value.absolutePath)) {
            store.fetchStyle()
        }
    }
}
