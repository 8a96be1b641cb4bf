/*
 * Parses a JSON array of ad entries, keeps only those whose "minSDK" is at or below the device API
 * level, and passes the filtered array to SelfAdsLoadTask, which runs as a coroutine on the IO
 * dispatcher. If the storage permission is not granted, the stored "exitad" and "self_ads"
 * preferences are cleared instead and nothing is launched. downloadImage stands on its own: it is
 * a blocking helper that copies the body of an HTTPS URL into the given file and returns the
 * file's absolute path, or null on a non-200 response or any failure.
 */
package app.ui.misc

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.core.content.ContextCompat
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import prefs.Preferences
import kotlinx.coroutines.Dispatchers

object AdConfigUtil {
    fun processAdConfig(context: Context, json: String?) {
        try {
            // checkSelfPermission returns 0 (PERMISSION_GRANTED) only when granted, so any other
            // value counts as denied.
            if (ContextCompat.checkSelfPermission(
                    context,
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                ) != 0
            ) {
                Preferences.getPrefs(context).edit().remove("exitad").apply()
                Preferences.getPrefs(context).edit().remove("self_ads").apply()
                return
            }
            // Null or empty input skips parsing; malformed JSON throws and is caught below, so
            // nothing is launched.
            if (!TextUtils.isEmpty(json)) {
                val adArray = JSONArray(json)
                val filteredArray = JSONArray()
                val sdkInt = Build.VERSION.SDK_INT
                val length = adArray.length()
                for (i in 0 until length) {
                    val item = adArray.getJSONObject(i)
                    // An entry without "minSDK" defaults to 0 and is always kept; on API 30, an
                    // entry with minSDK 33 is dropped and one with 26 is kept.
                    if (item.optInt("minSDK", 0) <= sdkInt) {
                        filteredArray.put(item)
                    }
                }
                // The launch is in GlobalScope, so the work is bound to no lifecycle; this method
                // returns at once.
                GlobalScope.launch(Dispatchers.IO, block = SelfAdsLoadTask(filteredArray, context, null))
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun downloadImage(file: File, url: String): String? {
        var path: String? = null
        var fileOutputStream: FileOutputStream? = null
        var inputStream: InputStream? = null
        try {
            val openConnection =
                URL(url).openConnection() as HttpsURLConnection
            // Both timeouts are in milliseconds, so a stalled connect or read gives up after 30
            // seconds and lands in the catch.
            openConnection.connectTimeout = 30000
            openConnection.readTimeout = 30000
            openConnection.requestMethod = "GET"
            val responseCode = openConnection.responseCode
            Log.e("image url", "$responseCode/$url")
            // A non-200 status returns null before the file is touched, so an existing file stays
            // as it was.
            if (responseCode != 200) {
                return path
            }
            if (!file.exists() || file.length() == 0L) {
                file.createNewFile()
            }
            inputStream = openConnection.inputStream
            // FileOutputStream truncates the file, so existing content is overwritten whether or
            // not createNewFile ran.
            fileOutputStream = FileOutputStream(file)
            val buffer = ByteArray(8192)
            while (true) {
                // Reads up to 8192 bytes per pass until read returns -1 at the end of the stream.
                val read = inputStream.read(buffer)
                if (read == -1) {
                    break
                }
                fileOutputStream.write(buffer, 0, read)
            }
            fileOutputStream.flush()
            // path is set only after the whole body is written and flushed, so a failure at any
            // earlier step leaves it null.
            path = file.absolutePath
        } catch (e: Exception) {
            try {
                fileOutputStream?.close()
            } catch (e2: IOException) {
                e2.printStackTrace()
            }
            // Remove the partially written file.
            if (file.exists()) {
                // The file is removed on failure even if it existed before this call.
                file.delete()
            }
            e.printStackTrace()
        } catch (e: Error) {
            try {
                fileOutputStream?.close()
            } catch (e2: IOException) {
                e2.printStackTrace()
            }
            // Remove the partially written file.
            if (file.exists()) {
                file.delete()
            }
            e.printStackTrace()
        } finally {
            try {
                // This runs after the catch branches too; closing an already closed
                // FileOutputStream has no effect.
                fileOutputStream?.close()
                inputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return path
    }
}
