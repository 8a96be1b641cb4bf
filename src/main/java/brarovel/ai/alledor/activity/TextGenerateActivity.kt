/*
 * Hosts MainTextFragment and keeps it in textFragment so touches can be checked against its prompt
 * input. A touch starting outside that input hides the soft keyboard and clears focus. Back
 * presses go through the prompt and suggestion fragments before leaving. keepOpen decides whether
 * an OK result for request 100 finishes the screen or is consumed once, and it is kept in saved
 * state so recreation does not lose it.
 */
package brarovel.ai.alledor.activity

import analytics.Analytics
import analytics.AnalyticsEvent
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isVisible
import app.ui.misc.EventBus
import app.model.AppConfig
import app.navigation.FragmentLookup
import app.navigation.FragmentNavigator
import strings.StringDecoder
import brarovel.ai.alledor.databinding.ActivityTextGenerateBinding
import fragment.GeneratePromptFragment
import app.explore2.MainTextFragment
import app.explore2.BottomTipFragment as SuggestionFragment
import brarovel.ai.alledor.vm.NoViewModel
import app.explore2.ToolsObserverWrapper
import android.view.View
import brarovel.ai.alledor.R

class TextGenerateActivity : BaseActivity<ActivityTextGenerateBinding, NoViewModel>() {

    companion object {
        /**
         * Lives in the companion, so it is shared by all instances. onCreate sets it to false on a
         * fresh start and restores it after recreation.
         */
        @JvmField
        var keepOpen = false
    }

    var textFragment: MainTextFragment? = null

    /** The text-to-image page (MoreStyleDialog's name for textFragment). */
    val mainFragment: MainTextFragment? get() = textFragment

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Action 0 is ACTION_DOWN. The touch point is shifted by one pixel before the test. When
        // the fragment has no view the rect stays empty, so every touch hides the keyboard.
        if (ev?.action == 0) {
            val fragment = textFragment
            if (fragment != null) {
                val editRect = Rect()
                if (fragment.inputView != null) {
                    fragment.binding.etInput.getGlobalVisibleRect(editRect)
                }
                if (editRect.contains(ev.x.toInt() + 1, ev.y.toInt() + 1)) {
                    return super.dispatchTouchEvent(ev)
                }
            }
            currentFocus?.let { focusedView ->
                val inputMethodManager = getSystemService(StringDecoder.decode("", "")) as InputMethodManager?
                inputMethodManager?.hideSoftInputFromWindow(focusedView.windowToken, 0)
                focusedView.clearFocus()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override val TAG: String get() {
        return StringDecoder.decode("", "")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // -1 is RESULT_OK. With keepOpen set, one result is absorbed and the flag cleared, so the
        // next one finishes the screen.
        if (requestCode == 100 && resultCode == -1) {
            if (keepOpen) {
                keepOpen = false
            } else {
                finish()
            }
        }
    }

    override fun onBackPressed() {
        if (FragmentLookup.isFragmentVisible(this, GeneratePromptFragment::class.java)) {
            val fragment = FragmentLookup.findFragment(this, GeneratePromptFragment::class.java) as GeneratePromptFragment
            // An open picker is closed first. While the generate layout is hidden, the suggestion
            // fragment is popped if visible, else the prompt fragment.
            if (fragment.closePickerIfOpen()) {
                return
            }
            if (!fragment.binding.layoutGenerate.isShown) {
                if (FragmentLookup.isFragmentVisible(this, SuggestionFragment::class.java)) {
                    FragmentNavigator.popFragment(this, SuggestionFragment::class.java)
                } else {
                    FragmentNavigator.popFragment(this, GeneratePromptFragment::class.java)
                }
                return
            }
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            keepOpen = false
        } else {
            keepOpen = savedInstanceState.getBoolean(StringDecoder.decode("", ""), false)
        }
        vb.layoutTopBar.tvTitle.isVisible = true
        vb.layoutTopBar.tvTitle.text = getString(2131886830)
        vb.layoutTopBar.ivBack.setOnClickListener(TextBackClickListener(this, 0))
        // Added into the given container and kept, because dispatchTouchEvent needs its input
        // field.
        textFragment = FragmentNavigator.addFragment(
            this,
            MainTextFragment::class.java,
            null,
            2131362174,
            false,
            false,
        ) as MainTextFragment?
        EventBus.Holder.INSTANCE.get(StringDecoder.decode("", "")).observe(this, ToolsObserverWrapper(ActivityCallback(this, 2)))
    }

    override fun onResume() {
        super.onResume()
        // The event is logged only while flowEntry is -1, and writing 4 stops later resumes from
        // logging it again.
        if (AppConfig.flowEntry == -1) {
            Analytics.logEvent(this, AnalyticsEvent.Text2img_flow, StringDecoder.decode("", ""))
            AppConfig.flowEntry = 4
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored so the onCreate after recreation can restore the flag instead of resetting it.
        outState.putBoolean(StringDecoder.decode("", ""), keepOpen)
    }
}

/** The text page's prompt input, null while it has no view. */
private val MainTextFragment.inputView: View?
    get() = view?.findViewById(R.id.et_input)
