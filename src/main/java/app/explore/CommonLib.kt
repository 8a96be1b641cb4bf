package app.explore

/** Small helpers of the ratio lists. */
object CommonLib {
    /** "3:4" → 0.75 (width / height); 0 when the text is not "w:h" with a non-zero height. */
    @JvmStatic
    fun calculateRatio(ratio: String): Float {
        val parts = ratio.split(":")
        if (parts.size != 2) return 0f
        val width = parts[0].trim().toFloatOrNull() ?: return 0f
        val height = parts[1].trim().toFloatOrNull() ?: return 0f
        return if (height == 0f) 0f else width / height
    }
}
