package brarovel.ai.alledor.activity

import android.view.View

/** Taps on the settings logo: counted for the hidden debug timer toggle. */
class LogoClickListener(val activity: SettingsActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.countTap()
    }
}
