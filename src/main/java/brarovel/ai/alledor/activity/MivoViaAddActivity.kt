package brarovel.ai.alledor.activity

import android.os.Bundle
import analytics.Analytics
import analytics.AnalyticsEvent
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

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    fromSettings = intent.getBooleanExtra(KEY_FROM_SETTINGS, false)
    fromHome = intent.getBooleanExtra(KEY_FROM_HOME, false)
    vb.ivCancel.setOnClickListener { finish() }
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
