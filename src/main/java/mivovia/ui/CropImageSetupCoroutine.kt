/*
 * Runs on the main context after decoding. If the bitmap passes the validity check, it is
 * installed in the crop view, and the view's matrices, touch state, decoder, scale handler and
 * expanded crop rect are set up before a redraw. It then sets a centred square face rect, applies
 * the 2:3 ratio and hides the loading layout. If the bitmap fails the check, it logs, shows a
 * toast and pops the fragment.
 */
package mivovia.ui

import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.RectF
import android.os.AsyncTask
import android.view.View
import app.util.Logger2
import crop.CropTouchState
import decode.DecodeTask
import decode.ImageDecoder
import mivovia.task.RatioBean
import app.navigation.FragmentNavigator
import app.ui.misc.BitmapUtils
import app.ui.misc.ToastHelper

/**
 * Called on main coroutine context.
 */
suspend fun CropImageFragment.CropImageSetupCoroutine(bitmap: Bitmap) {
    // Loading ends in both branches, so it is cleared before the validity check.
    viewModel.finishLoading()

    if (BitmapUtils.isBitmapValid(bitmap)) {
        binding.cropView.setBitmap(bitmap)

        binding.cropView.run {
            // reset bitmap matrix and rect
            drawMatrix.also {
                // mapRect writes bitmapRect, transformed by drawMatrix, into drawRect, and
                // savedMatrix keeps a copy of this starting matrix.
                it.mapRect(drawRect, bitmapRect)
                savedMatrix.set(it)
            }

            // initialize touch state which keep current touch event state
            touchState = CropTouchState().also {
                // The touch state starts IDLE at point (0, 0).
                it.point = PointF()
                it.state = CropTouchState.State.IDLE
                it.handler = TouchHandler()
            }

            // initialize image decoder
            decoder = ImageDecoder(context)
                    .also { ImageDecoder -> AsyncTask.execute(DecodeTask(ImageDecoder, 0)) }
                    .also { ImageDecoder -> ImageDecoder.listener = DecodeListener() }
            gestureDetector = ScaleHandler()

            // expand crop rect by the inset
            expandedRect.also { it.set(cropRect) }
                    .also { it.inset(-insetPx.toFloat(), -insetPx.toFloat()) }

            // By now expandedRect is cropRect grown by insetPx on every side, because a negative
            // inset expands the rect; for example, left 100 and right 500 with insetPx 20 become
            // 80 and 520.
            invalidate()
        }

        // update face rect
        val faceRect = when {
            (bitmap.width > bitmap.height) -> {
                ((bitmap.width - bitmap.height) / 2f)
                        .let {
                            // For a landscape bitmap, left is (w-h)/2 and right is h/2+w/2, that
                            // is left plus h, which gives a centred h-by-h square; w=400 and h=300
                            // give 50..350.
                            RectF(
                                    it,
                                    0f,
                                    (bitmap.height / 2f + bitmap.width / 2f),
                                    bitmap.height.toFloat()
                            )
                        }
            }

            else -> {
                ((bitmap.height - bitmap.width) / 2f)
                        .let {
                            // Portrait and square bitmaps are centred vertically instead, giving a
                            // w-by-w square; when w equals h it covers the whole bitmap.
                            RectF(
                                    0f,
                                    it,
                                    bitmap.width.toFloat(),
                                    (bitmap.height / 2f + bitmap.width / 2f)
                            )
                        }
            }
        }
        binding.cropView.setFaceRect(faceRect)

        // add ratio bean list
        val ratioList = ArrayList<RatioBean>()
        ratioList.add(RatioBean(1, 1f, 1f, 2131165349, "1:1", false))
        ratioList.add(RatioBean(6, 3f, 4f, 2131165312, "3:4", false))
        ratioList.add(RatioBean(3, 4f, 3f, 2131165391, "4:3", false))
        ratioList.add(RatioBean(2, 4f, 5f, 2131165318, "4:5", false))
        ratioList.add(RatioBean(9, 5f, 4f, 2131165379, "5:4", false))
        // The loop below passes only the entry with id 8, this 2:3 one, to doCrop with aspectX 2
        // and aspectY 3.
        ratioList.add(RatioBean(8, 2f, 3f, 2131165300, "2:3", true))
        ratioList.add(RatioBean(7, 3f, 2f, 2131165402, "3:2", true))
        ratioList.add(RatioBean(4, 9f, 16f, 2131165288, "9:16", true))

        // apply the 2:3 ratio
        ratioList.forEachIndexed { _, bean ->
            if (bean.id == 8) {
                // set ratio info to CropEditorView
                binding.cropView.doCrop(bean.aspectX, bean.aspectY, false)
            }
        }

        // The layout is hidden only if it is not already GONE.
        val loadingLayoutBody = binding.loadingLayout
        // hide loading layout ui
        if (loadingLayoutBody != null &&
                loadingLayoutBody.visibility != View.GONE) {
            loadingLayoutBody.visibility = View.GONE
        }
    } else {
        // As in the failure helper, the same string resource is toasted and the fragment popped,
        // with a log line added first.
        val format1 = "Crop: load bitmap failed"
        Logger2.log("MivoViaCropImageFragment", format1)

        ToastHelper.showToastResource(2131886654)
        FragmentNavigator.popFragment(
                hostActivity,
                CropImageFragment::class.java
        )
    }
}
