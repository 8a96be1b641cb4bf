package mivovia.task

import a.bd.jniutils.TokenUtils
import api.ConfigRequest
import api.EncryptedResponseCallback
import api.ResponseParser
import app.task.VideoTask
import brarovel.ai.alledor.MyApp
import brarovel.ai.alledor.mivovia.room.VideoTaskRepositoryHolder
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call

/**
 * Sends a stored video task to the backend and follows it: the row gets the server's task id and status 1
 * (processing), its progress on each status reply, then status 2 with the video URL, or any other status
 * (failed) when the server fails it. Status: 0 pending, 1 processing, 2 done, else failed.
 */
object TaskRefresher {
  const val STATUS_PROCESSING = 1
  const val STATUS_DONE = 2
  const val STATUS_FAILED = 3
  private const val POLL_MS = 1000L

  val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

  /** Creates the server task for [task] (its uploaded photo and [prompt]) and follows it. */
  fun create(task: VideoTask, prompt: String?) {
    scope.launch {
      val json = JSONObject().put("image_name", task.serviceImagePath).put("style_id", task.styleId).put("prompt", prompt ?: "")
      task.key0?.let { json.put("image_name2", it) }
      val reply = request(json) { ConfigRequest.client().service().createVideo(it) }
      if (reply == null) return@launch save(task, STATUS_FAILED)
      task.taskId = reply.optString("task_id")
      save(task, STATUS_PROCESSING)
      follow(task)
    }
  }

  /** Asks for the task's status until the server has finished or failed it. */
  suspend fun follow(task: VideoTask) {
    while (true) {
      delay(POLL_MS)
      val reply = request(JSONObject().put("task_id", task.taskId)) { ConfigRequest.client().service().videoStatus(it) }
        ?: return save(task, STATUS_FAILED)
      task.progress = reply.optLong("progress")
      when (val status = reply.optInt("status")) {
        0, STATUS_PROCESSING -> save(task, STATUS_PROCESSING)
        STATUS_DONE -> {
          task.videoDownLoadUrl = reply.optString("video_url")
          task.createSuccessTime = System.currentTimeMillis()
          return save(task, STATUS_DONE)
        }
        else -> return save(task, status)
      }
    }
  }

  private fun save(task: VideoTask, status: Int) {
    task.taskStatus = status
    VideoTaskRepositoryHolder.getInstance().database.dao.update(task)
  }

  /** The signed request (common params + [json]); the reply's data, or null when it failed. */
  private suspend fun request(json: JSONObject, call: (RequestBody) -> Call<ResponseBody>): JSONObject? {
    ConfigRequest.addCommonParams(json)
    val pair = TokenUtils.encrypt(MyApp.getContext(), json.toString()) ?: return null.also { ConfigRequest.onEncryptFailed() }
    return suspendCancellableCoroutine { cont ->
      call(pair.first.toRequestBody("application/json".toMediaType())).enqueue(EncryptedResponseCallback({ result: ResponseParser?, _: Exception? ->
        if (cont.isActive) cont.resume(result?.data)
      }, pair, ConfigRequest.client()))
    }
  }
}
