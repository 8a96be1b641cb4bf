package brarovel.ai.alledor.activity

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** Keeps the model list's touches to the list itself, so a parent does not steal the horizontal swipe. */
class ModelTouchListener : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        view.parent?.requestDisallowInterceptTouchEvent(event.action != MotionEvent.ACTION_UP)
        return false
    }
}
