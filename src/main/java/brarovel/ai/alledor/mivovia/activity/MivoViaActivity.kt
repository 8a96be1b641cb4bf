package brarovel.ai.alledor.mivovia.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.video.card.VideoListAdapter
import brarovel.ai.alledor.activity.BaseActivity
import brarovel.ai.alledor.databinding.ActivityMivoViaBinding
import brarovel.ai.alledor.vm.NoViewModel
import cloud.talbetia.task.MivoViaRepository
import mivovia.data.StoreMivoViaBean

/**
 * The image-to-video store: one row per style set of the cloud store (VideoListAdapter), each a horizontal list of
 * video cards; a card opens the prompt screen (photo-live custom) or the create screen.
 */
class MivoViaActivity : BaseActivity<ActivityMivoViaBinding, NoViewModel>() {
  override val TAG: String get() = "MivoViaActivity"

  /** A tapped video card of a row (InterstitialAdListener hands it on as a VideoListAdapter.OnVideoSelectedListener). */
  interface OnVideoClickListener : VideoListAdapter.OnVideoSelectedListener

  /** What the list adapter tells the screen. */
  interface VideoListCallback : OnVideoClickListener

  val adapter = VideoListAdapter()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    vb.layoutTopBar.ivBack.setOnClickListener { finish() }
    adapter.callback = object : VideoListCallback {
      override fun onVideoSelected(video: StoreMivoViaBean) {
        if (video.isPhotoLiveCustom) MivoViaPromptActivity.start(this@MivoViaActivity, video) else MivoViaCreateActivity.start(this@MivoViaActivity, video)
      }
    }
    vb.recyclerView.layoutManager = LinearLayoutManager(this)
    vb.recyclerView.adapter = adapter
    val repository = MivoViaRepository.getInstance()
    adapter.submitList(repository.mivoViaList)
    // The store file is read (and downloaded again) by the refresh; the rows follow each new reading.
    repository.mivoViaLive.observe(this) { adapter.submitList(it) }
    if (repository.mivoViaList.isEmpty()) {
      repository.refresh()
    }
  }
}
