package lambdas

import brarovel.ai.alledor.utils.AppUtils
import brarovel.ai.alledor.vm.FaceSwapGenerateVM
import com.google.android.gms.tasks.Tasks
import com.google.firebase.storage.FirebaseStorage
import common.TimeUtils
import config.StorageConfig
import java.io.FileInputStream
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Uploads the face crop at [headPath] to cloud storage (like LoadingViewModel's crop upload, under
 * brarovel_face/upload/<day>/). The running task is kept in uploadTask3 so stopTask can cancel it.
 * On success the storage path is remembered in pendingUploads under [headPath] and posted as
 * uploadWhat; a failure that is not a cancel posts eventError. [completion] is unused (always null).
 */
class UploadImageBlock(
    private val completion: Continuation<*>?,
    private val headPath: String,
    private val vm: FaceSwapGenerateVM
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val cloudPath = "brarovel_face/upload/" + TimeUtils.format(TimeUtils.toDate(System.currentTimeMillis())) +
            "/" + UUID.randomUUID() + ".jpg"
        val reference = FirebaseStorage.getInstance(StorageConfig.bucketUrl).reference.child(cloudPath)
        try {
            val task = reference.putStream(FileInputStream(headPath))
            vm.uploadTask3 = task
            Tasks.await(task, vm.uploadTimeoutSecondsLong, TimeUnit.SECONDS)
            FaceSwapGenerateVM.pendingUploads[headPath] = cloudPath
            vm.postEvent(vm.uploadWhat, cloudPath)
        } catch (e: Exception) {
            if (vm.uploadTask3?.isCanceled == true) return
            e.printStackTrace()
            AppUtils.reportException(e)
            vm.postEvent(vm.eventError)
        }
    }
}
