/*
 * Checks once, after the first layout, whether the re-edit dialog content is taller than the
 * usable screen height. If it is, the divider line's layout height is set to the dp1 dimension.
 * Usable height is the display height minus the status bar height and 50 px.
 */
package brarovel.ai.alledor.vm

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import brarovel.ai.alledor.R
import brarovel.ai.alledor.activity.ResultActivity

class DialogHeightLimiter(
    private val rcv: RecyclerView,
    private val rootLayout: ConstraintLayout,
    private val activity: ResultActivity,
    private val viewLine: View
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Removed right away, so the check runs only for the first layout pass.
        rcv.viewTreeObserver.removeOnGlobalLayoutListener(this)

        val contentHeight = rootLayout.height

        val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val screenHeight = displayMetrics.heightPixels

        var statusBarHeight: Int? = null
        val resources = activity.resources
        try {
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                statusBarHeight = resources.getDimensionPixelSize(resourceId)
            }
        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
        }
        // Fall back to 24dp when the system dimension is missing
        val barHeight = statusBarHeight ?: TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            24f,
            activity.resources.displayMetrics
        ).toInt()

        // For example, a 2400 px display with a 96 px status bar gives 2254, so a 2300 px content
        // height triggers the change.
        val maxHeight = screenHeight - barHeight - 50

        val p = contentHeight > maxHeight
        if (p) {
            val lp = viewLine.layoutParams
            lp.height = activity.resources.getDimensionPixelSize(R.dimen.dp1)
            viewLine.layoutParams = lp
        }
    }

}
