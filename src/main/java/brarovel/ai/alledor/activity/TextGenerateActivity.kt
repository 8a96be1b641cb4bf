package brarovel.ai.alledor.activity

import analytics.Analytics
import analytics.AnalyticsEvent
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isVisible
import common.ActivityCallback
import config.AppConfig
import navigation.ActivityStackChecker
import navigation.ActivityStackHelper
import strings.LookupStrings
import brarovel.ai.alledor.databinding.ActivityTextGenerateBinding
import brarovel.ai.alledor.fragment.GeneratePromptFragment
import brarovel.ai.alledor.fragment.MainTextFragment
import brarovel.ai.alledor.fragment.SuggestionFragment
import brarovel.ai.alledor.vm.NoViewModel

class TextGenerateActivity : LoadingHostActivity<ActivityTextGenerateBinding, NoViewModel>() {

    companion object {
        @JvmField
        var keepOpen = false
    }

    var textFragment: MainTextFragment? = null

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == 0) {
            val fragment = textFragment
            if (fragment != null) {
                val editRect = Rect()
                if (fragment.inputView != null) {
                    fragment.getVb().etInput.getGlobalVisibleRect(editRect)
                }
                if (editRect.contains(ev.x.toInt() + 1, ev.y.toInt() + 1)) {
                    return super.dispatchTouchEvent(ev)
                }
            }
            currentFocus?.let { focusedView ->
                val inputMethodManager = getSystemService(LookupStrings.decode("", "")) as InputMethodManager?
                inputMethodManager?.hideSoftInputFromWindow(focusedView.windowToken, 0)
                focusedView.clearFocus()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun getTAG(): String {
        return LookupStrings.decode("", "")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && resultCode == -1) {
            if (keepOpen) {
                keepOpen = false
            } else {
                finish()
            }
        }
    }

    override fun onBackPressed() {
        if (ActivityStackChecker.isOpen(this, GeneratePromptFragment::class.java)) {
            val fragment = ActivityStackChecker.findFragment(this, GeneratePromptFragment::class.java) as GeneratePromptFragment
            if (fragment.consumeBack()) {
                return
            }
            if (!fragment.getVb().layoutGenerate.isShown) {
                if (ActivityStackChecker.isOpen(this, SuggestionFragment::class.java)) {
                    ActivityStackHelper.closeActivity(this, SuggestionFragment::class.java)
                } else {
                    ActivityStackHelper.closeActivity(this, GeneratePromptFragment::class.java)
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
            keepOpen = savedInstanceState.getBoolean(LookupStrings.decode("", ""), false)
        }
        getVb().layoutTopBar.tvTitle.isVisible = true
        getVb().layoutTopBar.tvTitle.text = getString(2131886830)
        getVb().layoutTopBar.ivBack.setOnClickListener(TextBackClickListener(this, 0))
        textFragment = ActivityStackHelper.attachFragment(
            this,
            MainTextFragment::class.java,
            null,
            2131362174,
            false,
            false,
        ) as MainTextFragment?
        supportFragmentManager.Y(this, ActivityCallback(this, 2))
    }

    override fun onResume() {
        super.onResume()
        if (AppConfig.flowEntry == -1) {
            Analytics.logEvent(this, AnalyticsEvent.Text2img_flow, LookupStrings.decode("", ""))
            AppConfig.flowEntry = 4
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(LookupStrings.decode("", ""), keepOpen)
    }
}
