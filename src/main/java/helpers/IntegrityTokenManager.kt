/*
 * Keeps a single instance behind double-checked locking on the companion. The Integrity manager is
 * built from the first caller's application context, and contexts passed on later calls are
 * ignored.
 */
package helpers

import android.content.Context
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.StandardIntegrityManager

/** The app's one Play Integrity client: prepares the token provider once and keeps it. */
class IntegrityTokenManager private constructor(context: Context) {
  /**
   * preparing and tokenProvider are plain public fields. Callers set and read them with no
   * locking.
   */
  @JvmField
  val integrityManager: StandardIntegrityManager = IntegrityManagerFactory.createStandard(context.applicationContext)

  @JvmField
  var preparing = false

  @JvmField
  var tokenProvider: StandardIntegrityManager.StandardIntegrityTokenProvider? = null

  companion object {
    @Volatile
    private var instance: IntegrityTokenManager? = null

    /**
     * The volatile read lets later calls return the instance without entering synchronized.
     */
    fun getInstance(context: Context): IntegrityTokenManager =
      instance ?: synchronized(this) { instance ?: IntegrityTokenManager(context).also { instance = it } }
  }
}
