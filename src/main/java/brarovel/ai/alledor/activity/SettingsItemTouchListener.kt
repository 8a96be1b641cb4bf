package brarovel.ai.alledor.activity

import android.view.MotionEvent
import android.view.View

/**
 * Touches on the first and last rows of a settings list. The "no ads" row has no pressed foreground,
 * so its touches are left to the row's switch; on other rows the pressed state follows the finger.
 */
class SettingsItemTouchListener(val isNoAd: Boolean, val activity: SettingsActivity) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (isNoAd) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> view.isPressed = true
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> view.isPressed = false
        }
        return false
    }
}
