package common

import java.io.File

/** File helpers of the face-swap upload. */
object FileUtils {
    /** A cache key for a local picture: its name, size and last change, so an edited file gets a new key. */
    @JvmStatic
    fun getFileKey(path: String): String {
        val file = File(path)
        return file.name + "_" + file.length() + "_" + file.lastModified()
    }
}
