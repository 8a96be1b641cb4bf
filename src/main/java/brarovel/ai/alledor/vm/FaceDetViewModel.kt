/*
 * Runs face detection for a media file on Dispatchers.Default inside a coroutine, and keeps that
 * coroutine's Job in detectJob.
 */
package brarovel.ai.alledor.vm

import a.bd.jniutils.FaceInfo
import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import app.model.MediaItem as MediaFileInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.viewModelScope

open class FaceDetViewModel(app: Application) : LoadingViewModel(app){
    var detectJob : Job? = null
    val faceResult : MutableLiveData<Pair<FaceInfo, Bitmap?>> = MutableLiveData()
    val detecting: MutableLiveData<Boolean> = MutableLiveData()
    /** Whether the face picked in the head chooser was saved (posted by saveFaceCoroutine). */
    val saveFaceResult: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Each call cancels any earlier job before overwriting detectJob. terminable is passed
     * straight to detectFaces.
     */
    fun detFacePic(mediaFileInfo: MediaFileInfo, terminable: Boolean) {
        detectJob?.cancel()
        detectJob = viewModelScope.launch {
            withContext(Dispatchers.Default) {
                detectFaces(mediaFileInfo, this@FaceDetViewModel, terminable)
            }
        }
    }


}
