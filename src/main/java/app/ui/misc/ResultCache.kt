package app.ui.misc

/** Prompt results by their request text, for the image-to-prompt screen (GenerateResultCoroutine reads it). */
object ResultCache {
    @JvmField
    val cache = HashMap<String, String>()
}
