/*
 * Downloads a decoded source into the face swap file path and reloads face swap data only when the
 * download succeeds.
 */
package cloud.talbetia.task

import ai.request.callback.VideoDownloader
import strings.StringDecoder

class UpdateFaceSwapCoroutine(private val store: CloudStoreManager) {

    suspend fun invokeSuspend() {
        if (VideoDownloader.download(StringDecoder.decode(8), store.faceSwapFile.value.absolutePath)) {
            store.fetchFaceSwap()
        }
    }
}
