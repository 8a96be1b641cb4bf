/*
 * Refreshes the home-screen data sources that are empty, then prepares local data and signals
 * readiness. The steps run one after another, so notifyReady comes only after each needed fetch
 * returns.
 */
package cloud.talbetia.task

class PreInitCoroutine(private val store: CloudStoreManager) {

    suspend fun invokeSuspend() {
        // A null LiveData value counts as present here, so only an empty list or an empty backing
        // list triggers fetchStyle.
        val hasHomeAssets = store.bannerRecordsLive().value?.isEmpty() != true &&
            store.recordsLive().value?.isEmpty() != true &&
            store.bannerList.isNotEmpty() &&
            store.styleList.isNotEmpty()

        if (!hasHomeAssets) {
            store.fetchStyle()
        }
        if (store.mivoViaLive.value?.isEmpty() == true || store.mivoViaList.isEmpty()) {
            store.fetchMivoVia()
        }
        if (store.bannerLive.value?.isEmpty() == true || store.bannerItems.isEmpty()) {
            store.fetchBanner()
        }
        if (store.mainExploreLive.value?.isEmpty() == true || store.mainExploreList.isEmpty()) {
            store.fetchMainExplore()
        }

        store.prepareLocalData()
        store.notifyReady()
    }
}
