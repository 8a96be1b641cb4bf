/*
 * Downloads a decoded source into the explore file path and reloads explore data only when the
 * download reports success.
 */
package cloud.talbetia.task

import ai.request.callback.VideoDownloader
import strings.StringDecoder

class UpdateExploreCoroutine(private val store: CloudStoreManager) {

    suspend fun invokeSuspend() {
        if (VideoDownloader.download(StringDecoder.decode(5), store.exploreFile.value.absolutePath)) {
            store.fetchExplore()
        }
    }
}
