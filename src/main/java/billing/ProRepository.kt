/*
 * A single process-wide instance holds proState. It starts from the stored flag and follows the
 * DataStore flow only while it has active observers.
 */
package billing

import androidx.lifecycle.LiveData
import app.model.AppDataStore
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope

/** The Pro (no-ads subscription) state as LiveData, following the app's DataStore pro flag while observed. */
class ProRepository private constructor() {

    val proState: LiveData<Boolean> = object : LiveData<Boolean>(AppDataStore.checkFlagSet()) {
        private var job: Job? = null

        override fun onActive() {
            // Each activation starts a new collection on a new MainScope, and a missing stored
            // value reads as false.
            job = AppDataStore.collectFlow(AppDataStore.StyleKeys.getProKey(), MainScope()) { value = it ?: false }
        }

        override fun onInactive() {
            // Cancelling stops updates while nobody observes; LiveData keeps the last value it
            // had.
            job?.cancel()
            job = null
        }
    }

    companion object {
        private val repository by lazy { ProRepository() }

        @JvmStatic
        fun getInstance(): ProRepository = repository
    }
}
