package viewmodel

import android.view.Gravity
import android.view.View
import android.widget.PopupWindow

/** Once the popup's content is measured, moves the popup just above the anchor and fades it in. */
class PopupPositioner(val content: View, val anchor: View, val popup: PopupWindow) : Runnable {
    override fun run() {
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        val x = location[0] + anchor.width / 2 - content.width / 2
        val y = location[1] - content.height
        popup.update(x, y, -1, -1)
        content.animate().alpha(1f).start()
    }
}
