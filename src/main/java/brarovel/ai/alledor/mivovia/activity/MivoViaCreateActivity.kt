/*
 * Screen where the user fills a template's photo slots and starts a video task. The template comes
 * from the intent and is kept on the view model, whose imagePaths list is the state shared by the
 * gallery result, the slot views and the requests. create resets failCount and runs the upload
 * coroutines, and failed requests come back through onRequestFailed. The view model's
 * EVENT_TASK_ADDED event reaches onChanged and closes the screen.
 */
package brarovel.ai.alledor.mivovia.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.ai.upload.uploadDelayCoroutine1
import app.ai.upload.uploadErrorCoroutine1
import app.ai.upload.uploadFailCoroutine1
import app.ai.upload.uploadWaitCoroutine1
import app.alledor.coroutines.VarArgsHolder
import brarovel.ai.alledor.activity.BaseActivity
import brarovel.ai.alledor.activity.GalleryActivity
import brarovel.ai.alledor.databinding.ActivityMivoViaCreateBinding
import brarovel.ai.alledor.mivovia.vm.MivoViaCreateViewModel
import com.bumptech.glide.Glide
import kotlinx.coroutines.launch
import mivovia.data.StoreMivoViaBean

/** Image-to-video: the template's photo(s), then the upload and the task (MivoViaUpload*Coroutine). */
class MivoViaCreateActivity : BaseActivity<ActivityMivoViaCreateBinding, MivoViaCreateViewModel>() {
  override val TAG: String get() = "MivoViaCreateActivity"

  /** Failed requests since the last create tap: the first retries smaller (uploadFailCoroutine1), then the error message. */
  var failCount = 0

  /** Index of the photo slot the gallery was opened for. */
  private var pickSlot = 0

  /**
   * A result for a slot that already has a path replaces that path, otherwise the path is
   * appended; a cancelled result or one without a data path leaves the list as it was.
   */
  private val pickImage = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
    val path = result.data?.data?.path
    if (result.resultCode == RESULT_OK && path != null) {
      if (pickSlot < vm.imagePaths.size) vm.imagePaths[pickSlot] = path else vm.imagePaths.add(path)
      showImages()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val item = intent.getSerializableExtra(KEY_ITEM) as StoreMivoViaBean?
    vm.item = item
    vb.tvVideoTitle.text = item?.title
    vb.tvVideoContent.text = item?.prompt
    // needImageCount of 2 shows the left and right slots; any other count, or no template, shows
    // the single slot.
    val two = item?.needImageCount == 2
    vb.btnSingleImage.visibility = if (two) View.GONE else View.VISIBLE
    vb.btnLeftImage.visibility = if (two) View.VISIBLE else View.GONE
    vb.btnRightImage.visibility = if (two) View.VISIBLE else View.GONE
    vb.btnBack.setOnClickListener { finish() }
    for ((i, slot) in listOf(vb.btnSingleImage, vb.btnLeftImage, vb.btnRightImage).withIndex()) {
      // Slots map to list indexes as single 0 → 0, left 1 → 0, right 2 → 1, so the single and left
      // slots share index 0.
      slot.setOnClickListener { pickSlot = maxOf(i - 1, 0); pickImage.launch(Intent(this, GalleryActivity::class.java)) }
    }
    for (remove in listOf(vb.btnRemoveSingleImage, vb.btnRemoveLeftImage, vb.btnRemoveRightImage)) {
      // Each remove button clears every chosen photo, not only its own slot.
      remove.setOnClickListener { vm.imagePaths.clear(); showImages() }
    }
    vb.btnCreate.setOnClickListener { create() }
    showImages()
  }

  /** Fills the photo slots and enables create once the template has all its photos. */
  fun showImages() {
    val paths = vm.imagePaths
    // In two-photo mode, path 0 goes to the left view and path 1 to the right; a slot with no path
    // has its image cleared.
    val views = if (vm.item?.needImageCount == 2) listOf(vb.ivLeftImage, vb.ivRightImage) else listOf(vb.ivSingleImage)
    views.forEachIndexed { i, view ->
      val path = paths.getOrNull(i)
      if (path == null) view.setImageDrawable(null) else Glide.with(this).load(path).into(view)
    }
    vb.btnRemoveSingleImage.visibility = if (paths.isEmpty()) View.GONE else View.VISIBLE
    vb.btnRemoveLeftImage.visibility = vb.btnRemoveSingleImage.visibility
    vb.btnRemoveRightImage.visibility = if (paths.size > 1) View.VISIBLE else View.GONE
    // Without a template, one photo is enough; for example, a two-photo template with one path
    // keeps create disabled and the blocking overlay shown.
    val ready = paths.size >= (vm.item?.needImageCount ?: 1)
    vb.btnCreate.isEnabled = ready
    vb.ivNoneClickable.visibility = if (ready) View.GONE else View.VISIBLE
  }

  fun create() {
    // Resetting on each tap means the first failure after a tap always takes the first branch in
    // onRequestFailed.
    failCount = 0
    lifecycleScope.launch {
      uploadDelayCoroutine1()
      uploadWaitCoroutine1()
    }
  }

  fun showWaiting() {
    vb.maskBg.visibility = View.VISIBLE
    vb.ivPlaceholder.visibility = View.VISIBLE
    vb.ivPlaceholder.playAnimation()
  }

  fun hideWaiting() {
    vb.ivPlaceholder.cancelAnimation()
    vb.ivPlaceholder.visibility = View.GONE
    vb.maskBg.visibility = View.GONE
  }

  fun onRequestFailed() {
    // The post-increment compares the old value, so only the failure that finds failCount at 0
    // runs uploadFailCoroutine1; every later failure until the next create tap runs
    // uploadErrorCoroutine1.
    lifecycleScope.launch { if (failCount++ == 0) uploadFailCoroutine1() else uploadErrorCoroutine1() }
  }

  /** Retry from the error message. */
  fun onErrorLabelList() {
    lifecycleScope.launch { uploadWaitCoroutine1() }
  }

  /** Cancel from the error message: back to the photos. */
  fun onResultLabel_Text() {
    hideWaiting()
  }

  /** The task is in the table: the task list shows its progress. */
  override fun onChanged(value: VarArgsHolder) {
    // Other event codes are ignored.
    if (value.code == MivoViaCreateViewModel.EVENT_TASK_ADDED) {
      hideWaiting()
      finish()
    }
  }

  companion object Starter {
    const val KEY_ITEM = "item"
    /** Read by the callers before [start] (it only loads this companion). */
    @JvmField var sentinel = 0

    @JvmStatic
    fun start(activity: Activity, item: StoreMivoViaBean) {
      activity.startActivity(Intent(activity, MivoViaCreateActivity::class.java).putExtra(KEY_ITEM, item))
    }
  }
}
