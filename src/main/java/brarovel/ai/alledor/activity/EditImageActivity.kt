package brarovel.ai.alledor.activity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import app.model.MediaItem
import app.ui.misc.BitmapUtils
import brarovel.ai.alledor.databinding.ActivityEditImageBinding
import brarovel.ai.alledor.vm.EditImageViewModel
import brarovel.ai.alledor.widget.DoodleView
import java.io.File
import strings.StringDecoder

/**
 * Inpaint/doodle editor: the user draws over the photo on a [DoodleView]; apply leaves the photo with the strokes in
 * [editBitmap] and the caller gets RESULT_OK. Undo moves the last stroke to the view's cancel list, redo brings it back.
 */
class EditImageActivity : BaseActivity<ActivityEditImageBinding, EditImageViewModel>() {

    override val TAG: String get() = StringDecoder.d("", "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val item = intent.getParcelableExtra<MediaItem>("mediaFileInfo")
        val uri = item?.uri ?: item?.path?.takeIf { it.isNotEmpty() }?.let { Uri.fromFile(File(it)) }
        val size = resources.displayMetrics.widthPixels
        val bitmap = uri?.let { BitmapUtils.loadBitmap(this, size, size, it) }
        if (BitmapUtils.isBitmapValid(bitmap)) vb.ivPhoto.setImageBitmap(bitmap)
        val doodle = vb.doodleView
        doodle.setOnDoodleListener { updateButtons() }
        vb.ivUndo.setOnClickListener {
            if (doodle.savePathList.isNotEmpty()) {
                doodle.cancelPathList.add(doodle.savePathList.removeAt(doodle.savePathList.size - 1))
                doodle.invalidate()
                updateButtons()
            }
        }
        vb.ivRedo.setOnClickListener {
            if (doodle.cancelPathList.isNotEmpty()) {
                doodle.savePathList.add(doodle.cancelPathList.removeAt(doodle.cancelPathList.size - 1))
                doodle.invalidate()
                updateButtons()
            }
        }
        vb.ivEraser.setOnClickListener {
            doodle.setEraserMode(!doodle.eraserMode)
            vb.ivEraser.isSelected = doodle.eraserMode
        }
        vb.ivApply.setOnClickListener {
            // Nothing drawn (or everything undone): there is nothing to apply.
            if (!doodle.hasPendingPaths()) return@setOnClickListener
            if (BitmapUtils.isBitmapValid(bitmap)) {
                doodle.syncPathsToStore()
                val applied = drawStrokes(bitmap!!)
                editBitmap = applied
                BACKLIST.add(applied)
            }
            // Kind 0: RESULT_OK and finish once the edited image is kept.
            ActivityResultHandler(this, 0).invoke(BitmapUtils.isBitmapValid(editBitmap))
        }
        updateButtons()
    }

    private fun updateButtons() {
        val doodle = vb.doodleView
        vb.ivUndo.isEnabled = doodle.savePathList.isNotEmpty()
        vb.ivRedo.isEnabled = doodle.cancelPathList.isNotEmpty()
        vb.ivApply.isEnabled = doodle.hasPendingPaths()
    }

    /** A copy of [photo] with the doodle's strokes drawn where they lie over it on screen. */
    private fun drawStrokes(photo: Bitmap): Bitmap {
        val doodle = vb.doodleView
        // The strokes get a layer of their own (as in DoodleView.onDraw): eraser strokes clear strokes, not the photo.
        val strokes = Bitmap.createBitmap(doodle.width, doodle.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(strokes)
        for (path in doodle.savePathList) canvas.drawPath(path, path.paint)
        val result = photo.copy(Bitmap.Config.ARGB_8888, true)
        // The doodle covers the photo's view: the inverse of its image matrix takes view points to photo pixels.
        val toPhoto = Matrix()
        vb.ivPhoto.imageMatrix.invert(toPhoto)
        Canvas(result).drawBitmap(strokes, toPhoto, Paint(Paint.FILTER_BITMAP_FLAG))
        strokes.recycle()
        return result
    }

    companion object {
        /** The last applied image, shown by MainImageFragment's preview. */
        @JvmField var editBitmap: Bitmap? = null
        /** Images applied in the editor; the host screen frees them when it is left. */
        @JvmField val BACKLIST = ArrayList<Bitmap>()
    }
}
