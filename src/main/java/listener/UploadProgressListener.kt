package listener

import app.util.Logger2
import com.google.android.gms.tasks.OnFailureListener

/** Logs a failed upload; the waiting coroutine (Tasks.await) gets the same failure and offers a retry. */
class UploadProgressListener : OnFailureListener {
    override fun onFailure(e: Exception) {
        Logger2.log("uploadImage_bg_expansion", "upload failed: " + e.localizedMessage)
    }
}
