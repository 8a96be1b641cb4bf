package integrity.pkg

import android.content.Context
import brarovel.ai.alledor.R
import integrity.check.SignatureVerifier

/** Ends the app when it runs under another package name than the one it was built for (a repackaged copy). */
object PackageVerifier {
    @JvmStatic
    fun verify(context: Context) {
        if (context.packageName != R::class.java.`package`?.name) SignatureVerifier.fail()
    }
}
