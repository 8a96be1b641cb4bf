package config

import brarovel.ai.alledor.MyApp

/** Where uploads go: the app's Firebase Storage bucket (gs://<package name>, as MivoViaCreateViewModel names it). */
object StorageConfig {
    @JvmStatic
    val bucketUrl: String
        get() = "gs://" + MyApp.getContext().packageName
}
