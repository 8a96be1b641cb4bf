package adapters

import app.explore.MainStyleAdapter

/** The style selections shared by the style adapters, per style type (the same map as MainStyleAdapter's). */
object StyleCache {
    const val IMAGE_KEY = MainStyleAdapter.TYPE_IMAGE
    const val TEXT_KEY = MainStyleAdapter.TYPE_TEXT

    @JvmField
    val SELECTIONS: HashMap<String, ArrayList<Int>> = MainStyleAdapter.selectionsByType
}
