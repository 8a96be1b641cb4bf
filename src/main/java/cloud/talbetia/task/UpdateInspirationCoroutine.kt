package cloud.talbetia.task

import ai.request.callback.VideoDownloader
import strings.StringDecoder

/**
 * Updates the local inspiration file and reloads the inspiration data when that succeeds.
 */
class UpdateInspirationCoroutine(private val store: CloudStoreManager) {

    /**
     * Reloads only when the download reports success; otherwise no reload happens at all.
     */
    suspend fun invokeSuspend() {
        if (VideoDownloader.download(StringDecoder.decode(2), store.inspirationFile.value.absolutePath)) {
            store.fetchInspiration()
        }
    }
}
