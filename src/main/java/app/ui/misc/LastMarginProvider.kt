package app.ui.misc

import android.util.TypedValue
import app.explore.GuideAdapter

/** The bottom margin of the last guide row: 80dp, so the row clears the buttons under the list. */
class LastMarginProvider(private val adapter: GuideAdapter) : () -> Float {
    override fun invoke(): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80f, adapter.context.resources.displayMetrics)
}
