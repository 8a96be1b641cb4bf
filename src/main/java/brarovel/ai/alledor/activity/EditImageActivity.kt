package brarovel.ai.alledor.activity

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import app.model.MediaItem
import app.ui.misc.BitmapUtils
import brarovel.ai.alledor.databinding.ActivityEditImageBinding
import brarovel.ai.alledor.vm.EditImageViewModel
import java.io.File
import strings.StringDecoder

/** Inpaint/doodle editor: the applied image is left in [editBitmap] and the caller gets RESULT_OK. */
class EditImageActivity : BaseActivity<ActivityEditImageBinding, EditImageViewModel>() {

    override val TAG: String get() = StringDecoder.d("", "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val item = intent.getParcelableExtra<MediaItem>("mediaFileInfo")
        val uri = item?.uri ?: item?.path?.takeIf { it.isNotEmpty() }?.let { Uri.fromFile(File(it)) }
        val size = resources.displayMetrics.widthPixels
        val bitmap = uri?.let { BitmapUtils.loadBitmap(this, size, size, it) }
        vb.ivApply.setOnClickListener {
            if (BitmapUtils.isBitmapValid(bitmap)) {
                editBitmap = bitmap
                BACKLIST.add(bitmap!!)
            }
            // Kind 0: RESULT_OK and finish once the edited image is kept.
            ActivityResultHandler(this, 0).invoke(BitmapUtils.isBitmapValid(editBitmap))
        }
    }

    companion object {
        /** The last applied image, shown by MainImageFragment's preview. */
        @JvmField var editBitmap: Bitmap? = null
        /** Images applied in the editor; the host screen frees them when it is left. */
        @JvmField val BACKLIST = ArrayList<Bitmap>()
    }
}
