/*
 * The image-to-prompt steps of GeneratePromptViewModel: upload of the picked image, then the
 * image-to-text request. The reply goes out as event 266 (ApiResult<ImageResultBean>, image path, image name);
 * without a reply args[0] is null and the screen offers a retry.
 */
package brarovel.ai.alledor.vm

import a.bd.jniutils.TokenUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import api.ConfigRequest
import api.EncryptedResponseCallback
import api.ResponseParser
import bean.ImageResultBean
import brarovel.ai.alledor.MyApp
import com.google.firebase.storage.FirebaseStorage
import common.TimeUtils
import config.StorageConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.ApiResult
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.io.FileInputStream
import java.util.UUID

private const val EVENT_REPLY = 266

/** Uploads the picked image [imagePath] (the task is kept in uploadTask), then asks for its prompt. */
fun GeneratePromptViewModel.uploadForPrompt(activity: AppCompatActivity, imagePath: String) {
    viewModelScope.launch(Dispatchers.IO) {
        val imageName = "brarovel_prompt/upload/" + TimeUtils.format(TimeUtils.toDate(System.currentTimeMillis())) + "/" +
                UUID.randomUUID() + ".jpg"
        val imageRef = FirebaseStorage.getInstance(StorageConfig.bucketUrl).reference.child(imageName)
        val task = try {
            imageRef.putStream(FileInputStream(imagePath))
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        uploadTask = task
        if (task == null) {
            postEvent(EVENT_REPLY, null, imagePath)
            return@launch
        }
        task.addOnSuccessListener { requestPrompt(activity, imagePath, imageName) }
            .addOnFailureListener { if (!task.isCanceled) postEvent(EVENT_REPLY, null, imagePath) }
    }
}

/** The image-to-text request for the uploaded image [imageName] (picked as [imagePath]). */
fun GeneratePromptViewModel.requestPrompt(activity: AppCompatActivity, imagePath: String, imageName: String) {
    uploadedNames[imagePath] = imageName
    val onReply: (ResponseParser?, Exception?) -> Unit = { reply, e ->
        e?.printStackTrace()
        handler.post {
            if (!activity.isDestroyed && !activity.isFinishing) {
                sendEvent(EVENT_REPLY, reply?.let { toImageResult(it) }, imagePath, imageName)
            }
        }
    }
    viewModelScope.launch {
        val repository = apiService
        val json = JSONObject()
        ConfigRequest.addCommonParams(json)
        json.put("image_name", imageName)
        val pair = TokenUtils.INSTANCE.sign(MyApp.getContext(), json.toString())
        if (pair == null) {
            ConfigRequest.onEncryptFailed()
            onReply(null, Exception("sign failed"))
            return@launch
        }
        val body = pair.first.toRequestBody("application/json".toMediaType())
        repository.service().imageToText(body).enqueue(EncryptedResponseCallback(onReply, pair, repository))
    }
}

/** An image-to-text reply's data ({"status", "text"}) as the screen reads it. */
fun toImageResult(reply: ResponseParser): ApiResult<ImageResultBean> {
    val data = reply.data
    return ApiResult(reply.code, reply.message, ImageResultBean(data?.optInt("status") ?: 0, data?.optString("text") ?: ""))
}
