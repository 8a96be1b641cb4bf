package brarovel.ai.alledor.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.Analytics
import analytics.AnalyticsEvent
import app.alledor.coroutines.VarArgsHolder
import app.explore.MivoViaAddAdapter
import app.explore.MivoViaItem
import brarovel.ai.alledor.databinding.ActivityMivoViaAddBinding
import brarovel.ai.alledor.vm.MivoViaAddViewModel

/** Buy more videos: the video packages (one-time products) and the videos left. */
class MivoViaAddActivity : BaseActivity<ActivityMivoViaAddBinding, MivoViaAddViewModel>() {
  override val TAG: String get() = "MivoViaAddActivity"

  /** Opened from the settings (sent back with the result) / from the home screen (closes after a purchase). */
  @JvmField var fromSettings = false
  @JvmField var fromHome = false

  /** True while the videos-left count is being fetched again (MivoViaCountCallback clears it). */
  @JvmField var hasRestoredState = false

  /** The video packs shown in the list (filled when the view model has their prices). */
  private val packs = ArrayList<MivoViaItem>()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    fromSettings = intent.getBooleanExtra(KEY_FROM_SETTINGS, false)
    fromHome = intent.getBooleanExtra(KEY_FROM_HOME, false)
    vb.ivCancel.setOnClickListener { finish() }
    val adapter = MivoViaAddAdapter(packs)
    adapter.activity = this
    vb.rvContent.layoutManager = LinearLayoutManager(this)
    vb.rvContent.adapter = adapter
    vm.loadPrices()
  }

  /** The packs' prices (MivoViaAddViewModel.onPricesLoaded): the 1-video pack and the 5-video pack with its basic price. */
  override fun onChanged(value: VarArgsHolder) {
    if (value.code != vm.requestCode) return
    packs.clear()
    packs.add(MivoViaItem(1, vm.oneCreditProduct, value.args[0] as String, null, "", ""))
    packs.add(MivoViaItem(5, vm.fiveCreditProduct, value.args[2] as String, null, value.args[1] as String, ""))
    populateList()
  }

  /** Shows the packages again once the product prices are known. */
  fun populateList() {
    vb.rvContent.adapter?.notifyDataSetChanged()
  }

  fun sendTrackEvents(event: AnalyticsEvent, count: Int) {
    Analytics.logEvent(this, event, count.toString())
  }

  companion object {
    const val STATE_NONE = 0
    const val KEY_FROM_SETTINGS = "fromSettings"
    const val KEY_FROM_HOME = "fromHome"
  }
}
