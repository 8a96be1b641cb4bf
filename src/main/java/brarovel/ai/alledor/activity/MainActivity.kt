package brarovel.ai.alledor.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.explore2.MainTextFragment
import app.navigation.FragmentNavigator
import app.model.AppConfig2
import app.model.AppDataStore
import app.task.VideoTask
import app.ui.misc.EventBus
import brarovel.ai.alledor.databinding.ActivityMainBinding
import brarovel.ai.alledor.vm.MainViewModel
import com.bumptech.glide.Glide
import fragment.MainImageFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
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

  /** The two tabs of the bottom bar: text to image (the default) and image to image. */
  val mainTextFragment = MainTextFragment()
  val mainImageFragment = MainImageFragment()

  /** Told when the main screen's ads state changes. */
  interface Listener {
    fun onChanged()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    vb.btnPro.setOnClickListener { goProActivity(StringDecoder.decode("", "")) }
    vb.btnText.setOnClickListener { showTab(mainTextFragment) }
    vb.btnImage.setOnClickListener { showTab(mainImageFragment) }
    showTab(mainTextFragment)
    registerFcm()
    liveDataInit()
  }

  /**
   * The video-task tip: "My videos" posts the first pending task on UPDATE_AI_VIDEO_TIP (null when none is
   * pending); a task shows its tip (LiveDataInitCoroutine reads the table off the main thread), null hides it.
   */
  fun liveDataInit() {
    EventBus.Holder.INSTANCE.get("UPDATE_AI_VIDEO_TIP").observe(this, Observer<Any?> { task ->
      if (task is VideoTask) {
        lifecycleScope.launch(Dispatchers.IO, block = LiveDataInitCoroutine(this, task, null) as suspend CoroutineScope.() -> Unit)
      } else {
        UpdateProTipCoroutine(emptyList(), this).invokeSuspend()
      }
    })
  }

  /** Push: after a pause, subscribes to the language topic and fetches the FCM token (MainFcmRegistrationCoroutine). */
  fun registerFcm() {
    lifecycleScope.launch(block = MainFcmRegistrationCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
  }

  /** Shows a tab's page in layout_root (hiding the one on screen) and marks its bottom-bar button. */
  fun showTab(fragment: Fragment) {
    if (fragment === activeFragment) {
      return
    }
    FragmentNavigator.switchFragment(this, activeFragment, fragment)
    activeFragment = fragment
    vb.tvText.setTextColor(if (fragment === mainTextFragment) TAB_SELECTED else TAB_UNSELECTED)
    vb.tvImage.setTextColor(if (fragment === mainImageFragment) TAB_SELECTED else TAB_UNSELECTED)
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

    /** Bottom-bar text colours of the tab on screen and of the other one. */
    const val TAB_SELECTED = 0xFF1E2A3A.toInt()
    const val TAB_UNSELECTED = 0xFF5A6472.toInt()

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
