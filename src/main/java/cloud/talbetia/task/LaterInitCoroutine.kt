package cloud.talbetia.task

/**
 * Loads inspiration, face swap, explore and native ad data if it is still empty.
 */
class LaterInitCoroutine(private val store: CloudStoreManager) {

    suspend fun invokeSuspend() {
        // A null live value does not count as empty here, so it triggers no fetch.
        if (store.styleItemsLive().value?.isEmpty() == true) {
            store.fetchInspiration()
        }
        if (store.faceSwapList.isEmpty()) {
            store.fetchFaceSwap()
        }
        // Either an empty live value or an empty list is enough to refetch.
        if (store.exploreLive.value?.isEmpty() == true || store.exploreList.isEmpty()) {
            store.fetchExplore()
        }
        if (store.nativeAdLive.value?.isEmpty() == true) {
            store.fetchNativeAd()
        }
    }
}
