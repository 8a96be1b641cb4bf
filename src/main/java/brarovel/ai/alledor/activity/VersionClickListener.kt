package brarovel.ai.alledor.activity

import android.view.View

/** Counts quick taps on the version label (a pause over one second starts again at 1, more than 3 resets). */
class VersionClickListener(val activity: SettingsActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val now = System.currentTimeMillis()
        if (now - activity.lastClickTime > 1000) {
            activity.clickCount = 1
        } else if (++activity.clickCount > 3) {
            activity.clickCount = 0
        }
        activity.lastClickTime = now
    }
}
