package integrity.environment

import android.content.Context
import integrity.check.SignatureVerifier

/** Ends the app when a hooking framework is loaded into the process (same outcome as a bad signature). */
object EnvironmentVerifier {
    private val hookClasses = arrayOf("de.robv.android.xposed.XposedBridge", "com.saurik.substrate.MS\$2")

    @JvmStatic
    fun verify(context: Context) {
        for (name in hookClasses) {
            val found = try {
                Class.forName(name, false, context.classLoader)
                true
            } catch (e: Throwable) {
                false
            }
            if (found) SignatureVerifier.fail()
        }
    }

    /** The same check under the name some screens use. */
    @JvmStatic
    fun check(context: Context) = verify(context)
}
