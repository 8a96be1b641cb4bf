/*
 * Tracks the face-swap screen's background work: an upload started on the IO dispatcher, plus the
 * generate and detect jobs. hasActiveTask reports whether any of them is still running. stopTask
 * cancels all of them inside one coroutine, and it waits for each job to end before cancelling the
 * next.
 */
package brarovel.ai.alledor.vm

import android.app.Application

import com.google.firebase.storage.UploadTask

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import androidx.lifecycle.viewModelScope

import lambdas.LazyInitializer
import lambdas.UploadImageBlock
import brarovel.ai.alledor.activity.BaseActivity
import brarovel.ai.alledor.vm.generateFromImage as requestGenerateFromImage

open class FaceSwapGenerateVM(app: Application) : FaceDetViewModel(app) {
    var uploadTask3: UploadTask? = null
    var uploadJob: Job? = null
    var generateJob: Job? = null
    val lazyValue by lazy(LazyInitializer(0))
    /**
     * Both codes come from this instance's hashCode, so they always differ from each other by one.
     */
    val requestCodeGallery = (this.hashCode() + 40961)
    val requestCodeCamera = (this.hashCode() + 40962)

    companion object {
        val pendingUploads = LinkedHashMap<Any?, Any?>()
    }

    fun hasActiveTask(): Boolean {
        val uploadTask = uploadTask3
        // any state bit outside the mask 464 means the storage task is still running
        val isUploadActive = uploadTask != null && uploadTask.isInProgress

        val isGenerateActive = generateJob?.isActive == true
        val isDetectActive = detectJob?.isActive == true
        val isUploadJobActive = uploadJob?.isActive == true

        return isUploadActive || isGenerateActive || isDetectActive || isUploadJobActive
    }

    fun stopTask() {
        viewModelScope.launch {
            // The storage task is told to stop first, before the coroutine jobs are joined.
            uploadTask3?.cancel()
            uploadJob?.cancelAndJoin()
            generateJob?.cancelAndJoin()
            detectJob?.cancelAndJoin()
        }
    }

    /** Regenerates from the uploaded image [imageName] (with [extra]); see the BaseViewModel extension. */
    open fun generateFromImage(activity: BaseActivity<*, *>, imageName: String, extra: String) {
        requestGenerateFromImage(activity, imageName, extra)
    }

    fun uploadImage(headPath: String) {
        // Keeping the job lets hasActiveTask and stopTask reach it; a second call replaces this
        // reference without cancelling the earlier job.
        uploadJob = viewModelScope.launch {
            withContext(Dispatchers.IO, UploadImageBlock(null, headPath, this@FaceSwapGenerateVM))
        }
    }
}
