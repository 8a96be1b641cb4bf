package brarovel.ai.alledor.activity

import android.view.View

/**
 * Clicks of the text-to-image screen, by [kind]. 0: the top bar's back arrow closes the screen.
 * (ClickHandler's kind 0 does the same; it needs ToolFragment, which is not in the build yet.)
 */
class TextBackClickListener(private val activity: TextGenerateActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> activity.finish()
        }
    }
}
