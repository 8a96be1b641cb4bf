package rampart

import android.content.Context
import android.os.Debug
import integrity.check.SignatureVerifier

/** Ends the app when a debugger is attached to it. */
object DebugGuard {
    @JvmStatic
    fun check(context: Context) {
        if (Debug.isDebuggerConnected() || Debug.waitingForDebugger()) {
            SignatureVerifier.fail()
        }
    }
}
