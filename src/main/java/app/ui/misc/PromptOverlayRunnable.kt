package app.ui.misc

import android.app.Activity
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import brarovel.ai.alledor.widget.CropViewBackgroundView
import kotlin.jvm.internal.Ref

/**
 * The text screen's guide: once [inputView] is laid out, cuts it out of [maskView] and puts the guide
 * [guideLayout] just below it. [topRef] keeps the guide's top; [textRef] keeps the input's text, which the
 * guide covers until it is dismissed (see GuideDismissListener).
 */
class PromptOverlayRunnable(
    private val inputView: View,
    private val maskView: CropViewBackgroundView,
    private val activity: Activity,
    private val guideLayout: ViewGroup?,
    private val topRef: Ref.FloatRef,
    private val textRef: Ref.ObjectRef<String>
) : Runnable {
    override fun run() {
        // Not laid out yet: try again in 300 ms
        if (inputView.width == 0) {
            inputView.postDelayed(this, 300)
            return
        }
        inputView.removeCallbacks(this)
        val anchor = maskView.attachToView(inputView)
        val gap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, activity.resources.displayMetrics)
        topRef.element = anchor.y + inputView.height + gap
        guideLayout?.y = topRef.element
        textRef.element = (inputView as? ViewGroup)?.let { group -> (0 until group.childCount).map { group.getChildAt(it) }.filterIsInstance<android.widget.TextView>().firstOrNull()?.text?.toString() } ?: ""
    }
}
