package util

import android.view.View

/** Visibility helpers for the expand screen's scale marks and option rows (a view is changed only when it differs). */
object CircleUtils {
    /** Sets [view]'s visibility to [visibility] (View.VISIBLE, INVISIBLE or GONE). */
    @JvmStatic
    fun setVisibility(visibility: Int, view: View) {
        if (view.visibility != visibility) {
            view.visibility = visibility
        }
    }

    /** Shows [view] when [visible], else removes it from the layout (GONE). */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        setVisibility(if (visible) View.VISIBLE else View.GONE, view)
    }
}
