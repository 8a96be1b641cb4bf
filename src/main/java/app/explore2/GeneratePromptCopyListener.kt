/*
 * Copies the generated prompt text from the fragment's result view to the system clipboard, then
 * makes the screen full screen and shifts the result area around the status bar. On click it works
 * out the status bar height, copies the text, pushes the selected-style block down by that height
 * and the result layout down by half of it, and shows the tip view. It then launches
 * GenerateLayoutCoroutine with the same layout params and view, so the coroutine works on the
 * objects changed here.
 */
package app.explore2

import fragment.GeneratePromptFragment
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.ui.misc.ScreenUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import brarovel.ai.alledor.R

class GeneratePromptCopyListener(fragment: GeneratePromptFragment) : View.OnClickListener {
    val fragment: GeneratePromptFragment = fragment

    override fun onClick(v: View?) {
        val clSelectedStyle = fragment.hostActivity.findViewById<View>(R.id.cl_selected_style)!!
        val cslParams = clSelectedStyle.layoutParams as ConstraintLayout.LayoutParams
        val flParams = fragment.binding.layoutResult.layoutParams as FrameLayout.LayoutParams

        val atyTemp = fragment.hostActivity

        var height = 0
        val resources = atyTemp.resources
        var resolved = false
        try {
            // The platform dimension is looked up by name. An id of 0 means it is not defined, so
            // resolved stays false.
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                height = resources.getDimensionPixelSize(resourceId)
                resolved = true
            }
        } catch (e1: Resources.NotFoundException) {
            e1.printStackTrace()
        }
        // fall back to the usual 24dp status bar height
        if (!resolved) {
            // This runs when the id is missing and also when the lookup throws. For example, 24dp
            // at a density of 2.75 gives 66px.
            height = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                24f,
                atyTemp.resources.displayMetrics
            ).toInt()
        }

        val context = fragment.hostActivity
        val copyText = fragment.binding.tvResult.text
        val clipboard =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        // With no clipboard service the click returns before any margin or visibility is changed.
        if (clipboard == null) return
        val clip = ClipData.newPlainText(null, copyText)
        clipboard.setPrimaryClip(clip)
        // Both branches make the same call, so the window goes full screen on every API level.
        if (Build.VERSION.SDK_INT < 30) {
            ScreenUtils.setFullScreen(
                fragment.hostActivity.window,
                true
            )
        } else {
            ScreenUtils.setFullScreen(
                fragment.hostActivity.window,
                true
            )
        }
        // With a 66px status bar the style block gets a 66px top margin and the result layout gets
        // 33px. Integer division drops an odd pixel.
        cslParams.topMargin = height
        flParams.topMargin = height / 2
        clSelectedStyle.layoutParams = cslParams
        fragment.binding.layoutResult.layoutParams = flParams
        fragment.binding.tvTip.visibility = View.VISIBLE

        // The coroutine is tied to the fragment's lifecycle, so it is cancelled when that
        // lifecycle is destroyed.
        fragment.lifecycleScope.launch(
            block = GenerateLayoutCoroutine(
                fragment, cslParams,
                flParams, clSelectedStyle, null
            ) as suspend CoroutineScope.() -> Unit
        )
    }
}
