package appdata

/** One face-swap model (template picture) of a [ModelCategory]. */
class ModelItem(
    var id: Int = 0,
    var templateId: String = "",
    var imageUrl: String = "",
    var isPro: Boolean = false
)
