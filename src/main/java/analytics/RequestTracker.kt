package analytics

import app.util.Logger2

/** Logs which request went out under which token timestamp (the key its reply is decrypted with). */
object RequestTracker {
    @JvmStatic
    fun track(timestamp: Long, prefix: String, name: String) {
        Logger2.logValue(timestamp.toString(), prefix, name)
    }
}
