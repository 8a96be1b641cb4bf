package purchase

import brarovel.ai.alledor.activity.ProActivity
import brarovel.ai.alledor.activity.ProReportCallback

/** After the monthly purchase report (kind 1): the same celebration as the yearly one. */
class ImageLoadCallback(val activity: ProActivity, val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 1) ProReportCallback(activity).invoke()
    }
}
