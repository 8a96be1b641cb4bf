package brarovel.ai.alledor.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.fragment.app.Fragment
import app.model.AppConfig2
import app.model.AppDataStore
import app.task.VideoTask
import brarovel.ai.alledor.databinding.ActivityMainBinding
import brarovel.ai.alledor.vm.MainViewModel
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import strings.StringDecoder
import videodata.AiVideoItem

/** The app's main screen: the prompt and image tabs, the Pro entry and the video-task tip. */
class MainActivity : BaseActivity<ActivityMainBinding, MainViewModel>() {
  @JvmField
  val logTag: String = StringDecoder.decode("", "")

  override val TAG: String
    get() = logTag

  @JvmField
  var proAnimationStarted = false

  /** The fragment shown over the tabs, the tab on screen, and the dialog fragment on top, if any. */
  @JvmField
  var currentFragment: Fragment? = null

  @JvmField
  var activeFragment: Fragment? = null

  @JvmField
  var currentDialog: Fragment? = null

  /** Told when the main screen's ads state changes. */
  interface Listener {
    fun onChanged()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    vb.btnPro.setOnClickListener { goProActivity(StringDecoder.decode("", "")) }
    registerFcm()
  }

  /** Push: after a pause, subscribes to the language topic and fetches the FCM token (MainFcmRegistrationCoroutine). */
  fun registerFcm() {
    lifecycleScope.launch(block = MainFcmRegistrationCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
  }

  fun showLoading(show: Boolean) {
    vb.vMask.visibility = if (show) View.VISIBLE else View.GONE
  }

  fun onCreditsAvailable() {
    refreshProState()
  }

  /** Pro hides the Pro button and the join-Pro banner. */
  fun refreshProState() {
    val isPro = AppDataStore.checkFlagSet()
    vb.btnPro.visibility = if (isPro) View.GONE else View.VISIBLE
    vb.layoutJoinPro.visibility = if (!isPro && AppConfig2.flagEnabled) View.VISIBLE else View.GONE
  }

  fun refreshViews() {
    refreshProState()
  }

  fun onToolFragmentClosed() {
    currentFragment = null
  }

  fun showMivoViaTip(list: List<AiVideoItem>) {
    vb.layoutMivoViaTip.container.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
    vb.layoutJoinPro.visibility = View.GONE
  }

  companion object {
    @JvmField
    var state = 0

    /** Shows the tip of a video task: its image and title. */
    @JvmStatic
    fun showVideoTip(activity: MainActivity, item: VideoTask) {
      val tip = activity.vb.layoutMivoViaTip
      Glide.with(activity).load(item.localImagePath).into(tip.ivImage)
      tip.tvTitle.text = item.styleName
      tip.container.visibility = View.VISIBLE
      activity.vb.layoutJoinPro.visibility = View.GONE
    }
  }
}
