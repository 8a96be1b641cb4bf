package brarovel.ai.alledor.activity

import android.view.View

/** The settings top bar's back arrow (kind 1): closes the page like the back key. */
class BackClickListener(val activity: SettingsActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.dismiss()
    }
}
