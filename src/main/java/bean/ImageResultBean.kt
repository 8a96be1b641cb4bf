package bean

import java.io.Serializable

/**
 * The data of an image-to-text reply ({"status", "text"}): status 0 = still running (ask again),
 * 1 = failed; [text] is the prompt found for the image.
 */
class ImageResultBean(
    @JvmField var status: Int = 0,
    @JvmField var text: String = ""
) : Serializable
