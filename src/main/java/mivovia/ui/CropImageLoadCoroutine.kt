package mivovia.ui

import android.graphics.Bitmap
import app.util.Logger2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ui.misc.BitmapUtils

/**
 * A suspending function that decodes crop image.
 * IO coroutine is used to decode image.
 * Main coroutine is used to update ui, restore image matrix and state.
 */
suspend fun CropImageFragment.CropImageLoadCoroutine() {
    Logger2.log(
        "MivoViaCropImageFragment",
        "width=" + binding.cropView.width + ",height=" + binding.cropView.height
    )

    // cropInfo must already be set; a null value throws here, before any decoding starts.
    val uri = cropInfo!!

    // Decoding runs on the IO dispatcher; a null or invalid bitmap goes to the failure path on
    // main.
    val bitmap: Bitmap? = withContext(Dispatchers.IO) {
        LoadBitmapCoroutine(uri)
    }

    if (bitmap != null && BitmapUtils.isBitmapValid(bitmap)) {
        withContext(Dispatchers.Main) {
            CropImageSetupCoroutine(bitmap)
        }
    } else {
        withContext(Dispatchers.Main) {
            CropImageFailureCoroutine()
        }
    }
}
