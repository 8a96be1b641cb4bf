package brarovel.ai.alledor.activity

import android.view.View

/** A long press on the settings logo after three quick taps toggles the debug timer. */
class LogoLongClickListener(val activity: SettingsActivity) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        activity.toggleTimer()
        return true
    }
}
