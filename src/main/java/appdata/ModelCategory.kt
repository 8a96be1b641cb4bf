package appdata

/** A face-swap category: its [key] (the template id screens pass in) and its [models]. */
class ModelCategory(
    var key: String = "",
    var models: ArrayList<ModelItem> = ArrayList()
)
