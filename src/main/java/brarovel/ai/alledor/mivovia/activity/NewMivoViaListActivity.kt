package brarovel.ai.alledor.mivovia.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import adapter.BaseListAdapter
import androidx.recyclerview.widget.GridLayoutManager
import app.video.card.VideoCardAdapter2
import brarovel.ai.alledor.activity.BaseActivity
import brarovel.ai.alledor.databinding.ActivityMivoViaBinding
import brarovel.ai.alledor.vm.NoViewModel
import cloud.talbetia.task.MivoViaRepository
import mivovia.data.StoreMivoViaBean

/** The image-to-video templates of one group (by index); a tap opens the prompt or the create screen. */
class NewMivoViaListActivity : BaseActivity<ActivityMivoViaBinding, NoViewModel>() {
  override val TAG: String get() = "NewMivoViaListActivity"

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    vb.layoutTopBar.ivBack.setOnClickListener { finish() }
    val index = intent.getIntExtra(KEY_INDEX, DEFAULT_INDEX)
    val adapter = VideoCardAdapter2(index, true)
    adapter.itemClickListener = BaseListAdapter.OnItemClickListener { a, _, position ->
      val item = a.items[position] as StoreMivoViaBean
      if (item.isPhotoLiveCustom) MivoViaPromptActivity.start(this, item) else MivoViaCreateActivity.start(this, item)
    }
    vb.recyclerView.layoutManager = GridLayoutManager(this, 2)
    vb.recyclerView.adapter = adapter
    // The store file is read (and downloaded again) by the refresh; the group follows each new reading.
    val repository = MivoViaRepository.getInstance()
    repository.mivoViaLive.observe(this) { sets ->
      val group = sets.getOrNull(index)
      vb.layoutTopBar.tvTitle.text = group?.title
      adapter.submitList(group?.styles)
    }
    if (repository.mivoViaList.isEmpty()) {
      repository.refresh()
    }
  }

  companion object Launcher {
    const val KEY_INDEX = "index"
    const val KEY_FROM = "from"
    /** Read by the callers before [start] (they only load this companion). */
    @JvmField var DEFAULT_INDEX = 0
    @JvmField var launchState = 0
    @JvmField var initialPage = 0

    /** Opens the group at [index]; [from] says which page opened it. */
    @JvmStatic
    fun start(context: Context, index: Int, from: Int) {
      context.startActivity(Intent(context, NewMivoViaListActivity::class.java).putExtra(KEY_INDEX, index).putExtra(KEY_FROM, from))
    }
  }
}
