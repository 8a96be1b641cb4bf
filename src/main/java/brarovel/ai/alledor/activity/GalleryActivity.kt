/*
 * Asks for the image read permission that fits the running API level, then loads the albums into
 * the folder list and asks the view model to refresh. The chosen album's images come back through
 * onChanged. Both adapters read the activity's images and albums lists directly, so a list must
 * change before its adapter is notified. Tapping an image either returns its file URI to a caller
 * waiting for a result or hands the item to CropActivity, and both paths close this screen.
 */
package brarovel.ai.alledor.activity

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.alledor.coroutines.VarArgsHolder
import app.model.MediaItem
import brarovel.ai.alledor.databinding.ActivityGalleryBinding
import brarovel.ai.alledor.vm.GalleryViewModel
import com.bumptech.glide.Glide
import gallery.Album
import gallery.thumbnail.GalleryThumbnailModel
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import strings.StringDecoder

/** Photo picker: lists the device's images from MediaStore and hands the chosen one on. */
class GalleryActivity : BaseActivity<ActivityGalleryBinding, GalleryViewModel>() {

    /**
     * Top padding in pixels for the fast scroller, applied by adjustContentLayout; it stays 0
     * until set.
     */
    @JvmField var recyclerTop = 0
    /** The face task under way; MultiHeadChooseFragment closes itself when there is none. */
    @JvmField var pendingTask: Any? = null
    /**
     * Backing list of ImageAdapter, replaced as a whole on each matching onChanged.
     */
    @JvmField val images = ArrayList<MediaItem>()
    /**
     * Backing list of FolderAdapter, filled by loadImages.
     */
    @JvmField val albums = ArrayList<Album>()

    override val TAG: String get() = StringDecoder.d("", "")

    /**
     * API 33 and later split media access, so images need READ_MEDIA_IMAGES there; older releases
     * use READ_EXTERNAL_STORAGE.
     */
    private val imagePermission =
        if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vb.btnBack.setOnClickListener { onBackPressed() }
        vb.recyclerView.layoutManager = GridLayoutManager(this, 3)
        vb.recyclerView.adapter = ImageAdapter()
        vb.fastScrollview.setRecyclerView(vb.recyclerView)
        vb.folderList.layoutManager = LinearLayoutManager(this)
        vb.folderList.adapter = FolderAdapter()
        vb.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(GalleryLayoutListener(this))
        // If the permission is already held, loading starts at once; otherwise loadImages waits
        // for onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, imagePermission) == PackageManager.PERMISSION_GRANTED) loadImages()
        else requestPermissions(arrayOf(imagePermission), REQUEST_CODE_PERMISSION)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked because one permission is requested. A denial or an
        // empty result leaves both lists empty.
        if (requestCode == REQUEST_CODE_PERMISSION && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) loadImages()
    }

    /** Reads the device's albums (AlbumRepository) into the folder list; the chosen album's images follow (onChanged). */
    fun loadImages() {
        // lifecycleScope runs on the main thread, so the list and adapter changes happen on the UI
        // thread and stop when the activity is destroyed.
        lifecycleScope.launch {
            albums.clear()
            // first() takes the current album list and stops collecting, so later changes to the
            // device's media are not followed.
            albums.addAll(vm.repository.albumsFlow.first())
            vb.folderList.adapter?.notifyDataSetChanged()
            vm.refreshData()
        }
    }

    /** The album that GalleryViewModel picked (vm.selectedAlbum): its images are the list. */
    override fun onChanged(value: VarArgsHolder) {
        super.onChanged(value)
        // This observer also gets other view-model events; only the event whose code equals
        // requestCode carries an Album.
        if (value.code != vm.requestCode) return
        images.clear()
        // The list is cleared first, so switching albums replaces the images instead of appending
        // to them.
        images.addAll((value.args[0] as Album).images)
        refreshViews()
    }

    fun refreshViews() {
        vb.recyclerView.adapter?.notifyDataSetChanged()
    }

    /** Lines the fast scroller up with the list once the list's top is known. */
    fun adjustContentLayout() {
        // Only the top padding is kept; left, right and bottom are set to 0.
        vb.fastScrollview.setPadding(0, recyclerTop, 0, 0)
    }

    /** Returns the image to a caller waiting for a result, or opens the crop screen with it. */
    fun onImagePicked(item: MediaItem) {
        // callingActivity is non-null only when this screen was started for a result.
        if (callingActivity != null) {
            // The result is a file URI built from item.path, not a content URI.
            setResult(RESULT_OK, Intent().setData(Uri.fromFile(File(item.path))))
        } else {
            // The crop screen gets all of this screen's launch extras, plus the item both whole
            // and as its path.
            val next = Intent(this, CropActivity::class.java).putExtras(intent)
            next.putExtra(StringDecoder.d("", ""), item)
            next.putExtra(StringDecoder.d("", ""), item.path)
            startActivity(next)
        }
        // Both branches finish, so the picker does not stay behind the crop screen.
        finish()
    }

    inner class ImageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = images.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = AppCompatImageView(parent.context)
            view.scaleType = ImageView.ScaleType.CENTER_CROP
            // The height is a third of the screen width, which matches the three columns; for
            // example, a 1080 px wide screen gives 360 px rows.
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.displayMetrics.widthPixels / 3)
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = images[position]
            // Glide is tied to this activity, so pending loads are cancelled when the activity is
            // destroyed.
            Glide.with(this@GalleryActivity).load(GalleryThumbnailModel(item)).into(holder.itemView as ImageView)
            // The listener captures the item bound now and is set again on each bind, so a
            // recycled holder never keeps a stale item.
            holder.itemView.setOnClickListener { onImagePicked(item) }
        }
    }

    /** The folder list: a row per album, named with its count; a tap shows that album's images. */
    inner class FolderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = albums.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(48, 32, 48, 32) }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val album = albums[position]
            (holder.itemView as TextView).text = "${album.name} (${album.images.size})"
            holder.itemView.setOnClickListener {
                // Tapping only changes the view model's selection; the images arrive later through
                // onChanged.
                vm.selectedAlbum = album.name
                vm.refreshData()
            }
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
            // callback holds the last target already reached, so a second end event for the same
            // target does nothing.
            if (callback.element == scrollTarget) return
            // Scrolls by the remaining distance; for example, offset 300 and target 1000 scroll
            // 700 px.
            activity.vb.recyclerView.scrollBy(0, scrollTarget - scrollOffset)
            callback.element = scrollTarget
        }
    }

    companion object {
        /**
         * The same code is matched in onRequestPermissionsResult to find this screen's own
         * request.
         */
        const val REQUEST_CODE_PERMISSION = 0x15
    }
}
