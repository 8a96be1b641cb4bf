/*
 * Screen for a prompt template: the user picks one photo, sees the template's prompt in the input
 * and starts the task. The chosen path lives in the view model's imagePaths. create uploads on the
 * IO dispatcher and then calls apiInput on the main thread. The view model posts EVENT_TASK_ADDED
 * once the task is stored and sent, and onChanged turns that into closing the screen.
 */
package brarovel.ai.alledor.mivovia.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.alledor.coroutines.VarArgsHolder
import brarovel.ai.alledor.activity.BaseActivity
import brarovel.ai.alledor.activity.GalleryActivity
import brarovel.ai.alledor.databinding.ActivityMivoViaPromptBinding
import brarovel.ai.alledor.mivovia.vm.MivoViaCreateViewModel
import brarovel.ai.alledor.vm.BaseViewModel
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mivovia.data.StoreMivoViaBean

/** Image-to-video from a prompt template (photo-live custom): one photo, the template's prompt, then the task. */
class MivoViaPromptActivity : BaseActivity<ActivityMivoViaPromptBinding, MivoViaCreateViewModel>() {
  override val TAG: String get() = "MivoViaPromptActivity"

  /**
   * Each new pick clears the list first, so imagePaths holds at most one path on this screen.
   */
  private val pickImage = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
    val path = result.data?.data?.path
    if (result.resultCode == RESULT_OK && path != null) {
      vm.imagePaths.clear()
      vm.imagePaths.add(path)
      showImage()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val item = intent.getSerializableExtra(KEY_ITEM) as StoreMivoViaBean?
    vm.item = item
    vb.layoutTop.tvTitle.text = item?.title
    vb.etInput.text = item?.prompt
    vb.layoutTop.ivBack.setOnClickListener { finish() }
    vb.btnSingleImage.setOnClickListener { pickImage.launch(Intent(this, GalleryActivity::class.java)) }
    vb.btnRemoveSingleImage.setOnClickListener { vm.imagePaths.clear(); showImage() }
    vb.btnCreate.setOnClickListener { create() }
    showImage()
  }

  /** Shows the chosen photo and enables create once there is one. */
  fun showImage() {
    // Only the first path is shown; with an empty list the image is cleared, remove is hidden,
    // create is disabled and the blocking overlay is shown.
    val path = vm.imagePaths.firstOrNull()
    if (path == null) vb.ivSingleImage.setImageDrawable(null) else Glide.with(this).load(path).into(vb.ivSingleImage)
    vb.btnRemoveSingleImage.visibility = if (path == null) View.GONE else View.VISIBLE
    vb.btnCreate.isEnabled = path != null
    vb.ivNoneClickable.visibility = if (path == null) View.VISIBLE else View.GONE
  }

  /** Uploads the photo, then adds the task (MivoViaCreateViewModel.apiInput). */
  fun create() {
    // The mask stays up across the upload; the catch hides it on failure, or onChanged hides it
    // once the task is added.
    vb.maskBg.visibility = View.VISIBLE
    lifecycleScope.launch {
      try {
        // The upload compresses each file and blocks on the storage task, so it runs on IO;
        // apiInput then starts its own IO work for the insert.
        val urls = withContext(Dispatchers.IO) { vm.apiUpload(this@MivoViaPromptActivity, vm.item, vm.imagePaths) }
        vm.apiInput(urls)
      } catch (e: Exception) {
        vb.maskBg.visibility = View.GONE
        BaseViewModel.showFailed(vm, this@MivoViaPromptActivity)
      }
    }
  }

  /** The task is in the table: the task list shows its progress. */
  override fun onChanged(value: VarArgsHolder) {
    if (value.code == MivoViaCreateViewModel.EVENT_TASK_ADDED) {
      vb.maskBg.visibility = View.GONE
      finish()
    }
  }

  companion object Starter {
    const val KEY_ITEM = "item"
    /** Read by the callers before [start] (it only loads this companion). */
    @JvmField var sentinel = 0

    @JvmStatic
    fun start(activity: Activity, item: StoreMivoViaBean) {
      activity.startActivity(Intent(activity, MivoViaPromptActivity::class.java).putExtra(KEY_ITEM, item))
    }
  }
}
