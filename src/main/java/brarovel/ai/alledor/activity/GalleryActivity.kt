package brarovel.ai.alledor.activity

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.ContentUris
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.MediaItem
import brarovel.ai.alledor.databinding.ActivityGalleryBinding
import brarovel.ai.alledor.vm.GalleryViewModel
import com.bumptech.glide.Glide
import gallery.thumbnail.GalleryThumbnailModel
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import strings.StringDecoder

/** Photo picker: lists the device's images from MediaStore and hands the chosen one on. */
class GalleryActivity : BaseActivity<ActivityGalleryBinding, GalleryViewModel>() {

    @JvmField var recyclerTop = 0
    /** The face task under way; MultiHeadChooseFragment closes itself when there is none. */
    @JvmField var pendingTask: Any? = null
    @JvmField val images = ArrayList<MediaItem>()

    override val TAG: String get() = StringDecoder.d("", "")

    private val imagePermission =
        if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vb.btnBack.setOnClickListener { onBackPressed() }
        vb.recyclerView.layoutManager = GridLayoutManager(this, 3)
        vb.recyclerView.adapter = ImageAdapter()
        vb.fastScrollview.setRecyclerView(vb.recyclerView)
        vb.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(GalleryLayoutListener(this))
        if (ContextCompat.checkSelfPermission(this, imagePermission) == PackageManager.PERMISSION_GRANTED) loadImages()
        else requestPermissions(arrayOf(imagePermission), REQUEST_CODE_PERMISSION)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE_PERMISSION && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) loadImages()
    }

    /** Reads all images from MediaStore, newest first, off the main thread. */
    fun loadImages() {
        lifecycleScope.launch(Dispatchers.IO) {
            val list = ArrayList<MediaItem>()
            val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val projection = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE)
            contentResolver.query(uri, projection, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC")?.use { cursor ->
                while (cursor.moveToNext()) {
                    val item = MediaItem(ContentUris.withAppendedId(uri, cursor.getLong(0)), cursor.getString(1) ?: "", 0)
                    item.sizeBytes = cursor.getLong(2)
                    list.add(item)
                }
            }
            withContext(Dispatchers.Main) {
                images.clear()
                images.addAll(list)
                refreshViews()
            }
        }
    }

    fun refreshViews() {
        vb.recyclerView.adapter?.notifyDataSetChanged()
    }

    /** Lines the fast scroller up with the list once the list's top is known. */
    fun adjustContentLayout() {
        vb.fastScrollview.setPadding(0, recyclerTop, 0, 0)
    }

    /** Returns the image to a caller waiting for a result, or opens the crop screen with it. */
    fun onImagePicked(item: MediaItem) {
        if (callingActivity != null) {
            setResult(RESULT_OK, Intent().setData(Uri.fromFile(File(item.path))))
        } else {
            val next = Intent(this, CropActivity::class.java).putExtras(intent)
            next.putExtra(StringDecoder.d("", ""), item)
            next.putExtra(StringDecoder.d("", ""), item.path)
            startActivity(next)
        }
        finish()
    }

    inner class ImageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = images.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = AppCompatImageView(parent.context)
            view.scaleType = ImageView.ScaleType.CENTER_CROP
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.displayMetrics.widthPixels / 3)
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = images[position]
            Glide.with(this@GalleryActivity).load(GalleryThumbnailModel(item)).into(holder.itemView as ImageView)
            holder.itemView.setOnClickListener { onImagePicked(item) }
        }
    }

    /** Ends a scroll animation of the list: scrolls the rest of the way to [scrollTarget] once. */
    class ScrollAnimListener(
        private val activity: GalleryActivity,
        private val scrollOffset: Int,
        private val scrollTarget: Int,
        private val callback: Ref.IntRef,
    ) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            if (callback.element == scrollTarget) return
            activity.vb.recyclerView.scrollBy(0, scrollTarget - scrollOffset)
            callback.element = scrollTarget
        }
    }

    companion object {
        const val REQUEST_CODE_PERMISSION = 0x15
    }
}
