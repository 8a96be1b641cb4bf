package brarovel.ai.alledor.activity

import androidx.lifecycle.Observer

/** Passes each Pro state change on to the settings page. */
class ProStateListener(val activity: SettingsActivity) : Observer<Boolean> {
    override fun onChanged(isPro: Boolean?) {
        activity.onProChanged(isPro)
    }
}
