package cropping

import app.crop.CropController

/**
 * The crop controller's background step before its default crop rectangle is shown (PostingRunnable posts
 * DefaultHighlightRunnable after it). [kind] 0: a newly shown bitmap, whose drawing cache is built off the UI thread.
 */
class CropperCallback(private val cropper: CropController, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 0) {
            cropper.bitmap?.prepareToDraw()
        }
    }
}
