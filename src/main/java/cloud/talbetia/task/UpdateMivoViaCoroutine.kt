/*
 * Downloads a decoded source into the mivoVia file path and reloads mivoVia data only when the
 * download reports success.
 */
package cloud.talbetia.task

import ai.request.callback.VideoDownloader
import strings.StringDecoder

class UpdateMivoViaCoroutine(private val store: CloudStoreManager) {

    suspend fun invokeSuspend() {
        if (VideoDownloader.download(StringDecoder.decode(10), store.mivoViaFile.value.absolutePath)) {
            store.fetchMivoVia()
        }
    }
}
