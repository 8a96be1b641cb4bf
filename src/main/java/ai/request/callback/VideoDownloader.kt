package ai.request.callback

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.util.PathJoiner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.util.concurrent.TimeUnit

/** Plain HTTP downloads: remote config files to disk and pictures to bitmaps. */
object VideoDownloader {

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    /** Downloads [url] into [path] (through a temp file, so a failed download keeps the old file). */
    suspend fun download(url: String, path: String): Boolean = withContext(Dispatchers.IO) {
        try {
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) return@withContext false
                val target = File(path)
                val tmp = File(target.parentFile, target.name + ".tmp")
                tmp.outputStream().use { out -> body.byteStream().copyTo(out) }
                target.delete()
                tmp.renameTo(target)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /** Downloads [path] (relative to [baseUrl] unless absolute) and decodes it; null on any failure. */
    fun downloadBitmap(baseUrl: String?, path: String): Bitmap? {
        val url = if (path.startsWith("http") || baseUrl == null) path else PathJoiner.join(baseUrl, path)
        return try {
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) null
                else body.byteStream().use { BitmapFactory.decodeStream(it) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
