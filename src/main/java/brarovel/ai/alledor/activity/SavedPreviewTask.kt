/*
 * Shows a drawable in the saved screen's preview and, the first time the result is a Bitmap, lays
 * out a top bar above it. The bar is sized to the status bar height plus 57dp, and the preview is
 * anchored below it. The code then sets a light status bar and posts an ActionRunnable to fire two
 * seconds later. The activity's topLayoutApplied flag is set at the end, so later runs only swap
 * the image.
 */
package brarovel.ai.alledor.activity

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.ViewGroup
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import app.alledor.coroutines.ActionRunnable
import app.ui.misc.ScreenUtils
import app.ui.misc.ViewAnimUtils
import brarovel.ai.alledor.databinding.ActivitySavedBinding

class SavedPreviewTask constructor(
    val activity: SavedActivity,
    val drawable: Drawable,
    val result: Any?
) : Runnable {
    /**
     * The binding is cast from the activity on every access rather than stored.
     */
    private val vb: ActivitySavedBinding
        get() = activity.vb as ActivitySavedBinding

    override fun run() {
        vb.rivPreview.setImageDrawable(drawable)
        // Show the top bar once, below the status bar, when the result is a bitmap
        if (result is Bitmap && !activity.skipTopLayout && !activity.topLayoutApplied) {
            ViewAnimUtils.setVisibleOrGone(vb.layoutTopSaved, true)
            val statusBarHeight: Int = ViewAnimUtils.getStatusBarHeight(activity)
            val layoutParams: ViewGroup.LayoutParams = vb.space.getLayoutParams()
            val layoutParams2: ConstraintLayout.LayoutParams =
                layoutParams as ConstraintLayout.LayoutParams
            layoutParams2.height = statusBarHeight
            vb.space.setLayoutParams(layoutParams2)
            // If dpToPx returns 114 for 57dp and the status bar is 63px, the bar becomes 177px
            // tall.
            val layoutParams3: ViewGroup.LayoutParams = vb.layoutTopSaved.getLayoutParams()
            (layoutParams3 as ConstraintLayout.LayoutParams).height =
                (ScreenUtils.dpToPx(activity, 57f)) + statusBarHeight
            val layoutParams4: ViewGroup.LayoutParams = vb.rivPreview.getLayoutParams()
            val layoutParams5: ConstraintLayout.LayoutParams =
                layoutParams4 as ConstraintLayout.LayoutParams
            layoutParams5.topToBottom = vb.layoutTopSaved.getId()
            // The 5 is added in pixels on top of the converted 13dp margin.
            layoutParams5.topMargin = (ScreenUtils.dpToPx(activity, 13f)) + 5
            if (Build.VERSION.SDK_INT < 30) {
                val window: Window = activity.getWindow()
                ScreenUtils.setLightStatusBar(window, true)
            } else {
                val window2: Window = activity.getWindow()
                ScreenUtils.setLightStatusBar(window2, true)
            }
            // The flag is set after posting, so the delayed action is scheduled once per activity.
            activity.vm.handler.postDelayed(ActionRunnable(activity, 4), 2000)
            activity.topLayoutApplied = true
        }
    }
}
