package brarovel.ai.alledor.mivovia.vm

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import app.model.AppConfig
import app.task.VideoTask
import brarovel.ai.alledor.R
import brarovel.ai.alledor.mivovia.activity.MivoViaCreateActivity
import brarovel.ai.alledor.mivovia.room.VideoTaskRepositoryHolder
import brarovel.ai.alledor.vm.BaseViewModel
import com.google.android.gms.tasks.Tasks
import com.google.firebase.storage.FirebaseStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mivovia.data.StoreMivoViaBean
import mivovia.task.TaskRefresher
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * The create screen's requests: the photos' upload, then the task input. Requests closer than
 * AppConfig.timeoutLongMs to the last one wait out the rest (MivoViaUpload*Coroutine).
 */
class MivoViaCreateViewModel(app: Application) : BaseViewModel(app) {
  var item: StoreMivoViaBean? = null
  /** The chosen photos (one, or two for a two-photo template). */
  val imagePaths = ArrayList<String>()
  var lastRequestTime = 0L
  var requestCount = 0
  var isWaiting = false

  fun beginWait() {
    isWaiting = true
  }

  fun endWait() {
    isWaiting = false
  }

  fun isThrottled(): Boolean = System.currentTimeMillis() - lastRequestTime < AppConfig.timeoutLongMs

  /** The first [freeRequests] requests of the screen don't wait. */
  fun isExempt(freeRequests: Int): Boolean = requestCount < freeRequests

  /** Runs [request] on IO with the screen, the template and the photos; its answer goes to [onResult] (main thread), a failure to [onError] or else to the screen. */
  fun <T> runRequest(
    activity: MivoViaCreateActivity,
    request: suspend (Context, StoreMivoViaBean?, List<String>) -> T,
    onResult: (T) -> Unit,
    onError: ((Throwable) -> Unit)? = null,
  ) {
    lastRequestTime = System.currentTimeMillis()
    requestCount++
    viewModelScope.launch {
      try {
        onResult(withContext(Dispatchers.IO) { request(activity, item, imagePaths) })
      } catch (e: Exception) {
        if (onError != null) onError(e) else activity.onRequestFailed()
      }
    }
  }

  /** Shows [message]: retry calls [onRetry], cancel [onCancel]. */
  fun runWithErrorMessage(activity: AppCompatActivity, onRetry: () -> Unit, onCancel: () -> Unit, cancelable: Boolean, message: String) {
    if (activity.isFinishing || activity.isDestroyed) return
    dialog = AlertDialog.Builder(activity).setMessage(message).setCancelable(cancelable)
      .setPositiveButton(R.string.retry) { _, _ -> onRetry() }
      .setNegativeButton(android.R.string.cancel) { _, _ -> onCancel() }
      .show()
  }

  /** Uploads the photos (up to 1080 px); the answer is their storage paths. */
  suspend fun apiUpload(context: Context, item: StoreMivoViaBean?, paths: List<String>): List<String> = paths.map { upload(it, 1080) }

  /** The upload again at a lower size level (720 px), after a failed one. */
  suspend fun apiLevelUpload(context: Context, item: StoreMivoViaBean?, paths: List<String>): List<String> = paths.map { upload(it, 720) }

  /** A photo that is already online goes in as it is. */
  fun submitUrl(url: String): List<String> = listOf(url)

  /** The lower-level upload's paths become the task's photos, as in [apiInput]. */
  fun applyLabel(urls: List<String>) = apiInput(urls)

  /** Adds the task (status 0, pending) for the uploaded photos (a second photo in key0) and creates it on the backend; the task list and the tip pick it up. */
  fun apiInput(urls: List<String>) {
    val style = item ?: return
    val task = VideoTask(1, 0, System.currentTimeMillis(), UUID.randomUUID().toString(), "", "", style.id, style.styleName,
      imagePaths.firstOrNull() ?: "", urls.firstOrNull() ?: "", urls.getOrNull(1), false)
    viewModelScope.launch(Dispatchers.IO) {
      val dao = VideoTaskRepositoryHolder.getInstance().database.dao
      dao.insert(task)
      // The stored row (with its id) goes to the backend; TaskRefresher keeps its status and progress.
      TaskRefresher.create(dao.findByUid(task.uid) ?: task, style.prompt)
      postEvent(EVENT_TASK_ADDED, task)
    }
  }

  private fun upload(path: String, maxSize: Int): String {
    val name = "brarovel_video/upload/" + UUID.randomUUID() + ".jpg"
    val ref = FirebaseStorage.getInstance("gs://" + appContext.packageName).reference.child(name)
    Tasks.await(ref.putStream(compress(path, maxSize)), 30, TimeUnit.SECONDS)
    return name
  }

  /** The photo as a JPEG whose longer side is at most about [maxSize] (sampled down by powers of two). */
  private fun compress(path: String, maxSize: Int): ByteArrayInputStream {
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    BitmapFactory.decodeFile(path, bounds)
    var sample = 1
    while (maxOf(bounds.outWidth, bounds.outHeight) / sample > maxSize) sample *= 2
    val bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
    val out = ByteArrayOutputStream()
    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
    return ByteArrayInputStream(out.toByteArray())
  }

  companion object {
    const val EVENT_TASK_ADDED = 1
  }
}
