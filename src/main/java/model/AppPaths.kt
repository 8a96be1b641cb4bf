package model

import brarovel.ai.alledor.MyApp

/** Where the app keeps its files; relative image paths are taken from [rootDir]. */
object AppPaths {
    val rootDir: String
        get() = MyApp.getContext().filesDir.absolutePath
}
