package common

import java.io.Serializable

/** The style and prompt a new image-to-image request starts with (passed in the intent's bundle). */
class ImageParams(var styleId: String = "", var prompt: String = "") : Serializable
