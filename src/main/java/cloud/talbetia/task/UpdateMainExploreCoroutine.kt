/*
 * Downloads a decoded source into the main explore file path and reloads main explore data only
 * when the download succeeds.
 */
package cloud.talbetia.task

import ai.request.callback.VideoDownloader
import strings.StringDecoder

class UpdateMainExploreCoroutine(private val store: CloudStoreManager) {

    suspend fun invokeSuspend() {
        if (VideoDownloader.download(StringDecoder.decode(7), store.mainExploreFile.value.absolutePath)) {
            store.fetchMainExplore()
        }
    }
}
