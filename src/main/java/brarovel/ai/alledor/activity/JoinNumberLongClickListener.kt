package brarovel.ai.alledor.activity

import android.os.SystemClock
import android.view.View
import app.util.Logger2

/** A long press on the "joined" count right after a tap logs the page's session and join number. */
class JoinNumberLongClickListener(val activity: ProActivity) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        if (SystemClock.elapsedRealtime() - activity.lastEventTime > 1000L) return false
        Logger2.log(activity.logTag, activity.sessionId.toString())
        return true
    }
}
