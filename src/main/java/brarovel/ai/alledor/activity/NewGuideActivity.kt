package brarovel.ai.alledor.activity

import android.os.Bundle
import android.widget.TextView
import app.ui.misc.ViewAnimUtils
import brarovel.ai.alledor.R
import brarovel.ai.alledor.databinding.ActivityNewGuideBinding
import brarovel.ai.alledor.databinding.LayoutNewGuide1Binding
import brarovel.ai.alledor.databinding.LayoutNewGuide2Binding
import brarovel.ai.alledor.databinding.LayoutNewGuide3Binding
import brarovel.ai.alledor.databinding.LayoutNewGuide4Binding
import brarovel.ai.alledor.databinding.LayoutNewGuide5Binding
import brarovel.ai.alledor.databinding.LayoutNewGuide6Binding
import brarovel.ai.alledor.databinding.LayoutNewGuide7Binding
import brarovel.ai.alledor.databinding.LayoutNewGuide8Binding
import brarovel.ai.alledor.vm.BaseViewModel
import brarovel.ai.alledor.vm.NoViewModel
import strings.StringDecoder

/** The prompt tutorial opened from the main tabs: its pages follow one another in flContent, each page's listener
 * showing the next; "start over" and the back arrow are on the top bar. */
class NewGuideActivity : BaseActivity<ActivityNewGuideBinding, NoViewModel>() {
  override val TAG: String
    get() = StringDecoder.decode("", "")

  @JvmField
  var lastClickTime = 0L

  @JvmField
  var startOverShown = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val b1 = LayoutNewGuide1Binding.inflate(layoutInflater)
    val b2 = LayoutNewGuide2Binding.inflate(layoutInflater)
    val b3 = LayoutNewGuide3Binding.inflate(layoutInflater)
    val b4 = LayoutNewGuide4Binding.inflate(layoutInflater)
    val b5 = LayoutNewGuide5Binding.inflate(layoutInflater)
    val b6 = LayoutNewGuide6Binding.inflate(layoutInflater)
    val b7 = LayoutNewGuide7Binding.inflate(layoutInflater)
    val b8 = LayoutNewGuide8Binding.inflate(layoutInflater)
    b1.root.setOnClickListener(GuideNextClickListener2(this, b1, b2))
    b2.root.setOnClickListener(NewGuideStep2Listener(this, b2, b3))
    b3.root.setOnClickListener(NewGuideStep4Listener(this, b4))
    b4.btnNext.setOnClickListener(NewGuideStep5Listener(this, b5, getString(R.string.new_guide_tip)))
    b5.root.setOnClickListener(NewGuideStep6Listener(this, b6))
    b6.root.setOnClickListener(NewGuideStep7Listener(this, b7, b6))
    b7.root.setOnClickListener(NewGuideStartOverClickListener(this, b8, b7))
    vb.topBar.ivBack.setOnClickListener(NewGuideCloseListener(this))
    vb.tvStartOver.setOnClickListener {
      startOverShown = false
      guideState = 1
      vb.tvStartOver.visibility = android.view.View.GONE
      vb.flContent.removeAllViews()
      vb.flContent.addView(b1.root)
      // page 1 faded out when it was left: it fades in again, then its hand and tip
      ViewAnimUtils.animateFadeIn(b1.root, null, 6)
      handler().post(GuideDelayTask(b1, 0))
    }
    guideState = 1
    vb.flContent.addView(b1.root)
    handler().post(GuideDelayTask(b1, 0))
  }

  /** The view model's handler (Kotlin does not see BaseViewModel.getHandler through the Java NoViewModel). */
  private fun handler() = (vm as BaseViewModel).getHandler()

  /** Types [text] into [view] one letter at a time, [delay] ms after showing [hint]; then runs [done]. */
  fun showTypingText(view: TextView, hint: String, text: String, delay: Int, done: Function0<*>) {
    view.hint = hint
    view.text = ""
    for (i in 1..text.length) {
      handler().postDelayed({ view.text = text.substring(0, i) }, delay + i * 50L)
    }
    handler().postDelayed({ done.invoke() }, delay + text.length * 50L + 50L)
  }

  companion object {
    /** The page the tutorial shows, from 1. */
    @JvmField
    var guideState = 0
  }
}
