package bean

/** The face-swap reply: [data] holds the result image paths ([SwapData.urls]). */
class SwapResponse(@JvmField var data: SwapData = SwapData()) {
    class SwapData(@JvmField var urls: List<String>? = null)
}
