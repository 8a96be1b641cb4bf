package app.ui.misc

import android.content.Context
import analytics.Analytics

/** Records that a screen (fragment [screen]) was shown in [context], opened from ([x], [y]). */
object ScreenLogger {
    @JvmStatic
    fun logScreen(context: Context, screen: Class<*>, x: Int, y: Int) {
        Analytics.log("screen " + screen.simpleName + " from " + x + "," + y)
    }
}
