package screen

import android.app.Activity
import android.view.View

/** Screen set-up shared by the full-screen pages: draws the content behind a light status bar. */
object ScreenHelper {
    @JvmStatic
    fun init(activity: Activity) {
        activity.window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}
