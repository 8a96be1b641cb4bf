/*
 * Runs face detection for a media file on Dispatchers.Default inside a coroutine, and keeps that
 * coroutine's Job in detectJob.
 */
package brarovel.ai.alledor.vm

import a.bd.jniutils.FaceInfo
import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.u_2
import data.MediaFileInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.viewModelScope

open class FaceDetViewModel(app: Application) : LoadingViewModel(app){
    var detectJob : Job? = null
    val faceResult : u_2<Pair<FaceInfo, Bitmap?>> = u_2()
    val detecting: u_2<Boolean> = u_2()

    /**
     * Each call overwrites detectJob without cancelling an earlier job. terminable is passed
     * straight to detectFaces.
     */
    fun detFacePic(mediaFileInfo: MediaFileInfo, terminable: Boolean) {
        detectJob = viewModelScope.launch {
            withContext(Dispatchers.Default) {
                detectFaces(mediaFileInfo, this@FaceDetViewModel, terminable)
            }
        }
    }


}
