package brarovel.ai.alledor.activity

import app.explore2.ProCelebrateFragment
import app.navigation.FragmentNavigator
import brarovel.ai.alledor.R

/** After the purchase report: shows the Pro celebration over the page; closing it closes the page. */
class ProReportCallback(val activity: ProActivity) : () -> Unit {
    override fun invoke() {
        if (activity.isFinishing) return
        val fragment = FragmentNavigator.addFragment(activity, ProCelebrateFragment::class.java, null, R.id.flLayer)
        (fragment as? ProCelebrateFragment)?.onDismissCallback = { activity.finish() }
    }
}
