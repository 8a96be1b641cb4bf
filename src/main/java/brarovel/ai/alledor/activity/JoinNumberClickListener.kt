package brarovel.ai.alledor.activity

import android.os.SystemClock
import android.view.View

/** Taps on the Pro page's "joined" count: kind 0 stamps the time of the tap. */
class JoinNumberClickListener(val activity: ProActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (kind == 0) {
            activity.lastEventTime = SystemClock.elapsedRealtime()
        }
    }
}
