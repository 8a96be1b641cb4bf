package callback

import brarovel.ai.alledor.widget.ExpandImageView

/** Given the full size of the picked image (a content Uri) being decoded, records it as the view's original size. */
class UriBitmapLoadCallback(private val view: ExpandImageView) : (Int, Int) -> Unit {
    override fun invoke(width: Int, height: Int) {
        view.orgRealWidth = width
        view.orgRealHeight = height
    }
}
