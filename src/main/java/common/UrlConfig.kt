package common

import app.model.AppConfig

/** Where result images are served: paths without a scheme are joined onto [imageHost] (the API base URL). */
object UrlConfig {
    val imageHost: String
        get() = AppConfig.BASE_API
}
