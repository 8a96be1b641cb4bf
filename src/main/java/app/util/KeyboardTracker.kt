package app.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Shows and hides the soft keyboard, and keeps what KeyboardVisibilityListener measured of it. */
class KeyboardTracker {
    /** Told when the keyboard opens or closes ([height] = the extra height hidden besides the keyboard). */
    interface KeyboardListener {
        fun onKeyboardChanged(height: Int, shown: Boolean)
    }

    interface KeyboardAdapter {
        fun onFocusChange(hasFocus: Boolean)
        fun onKeyboardShown(shown: Boolean, height: Int)
    }

    @JvmField
    var visibilityListener: android.view.ViewTreeObserver.OnGlobalLayoutListener? = null

    @JvmField
    var keyboardHeight: Int = 0

    /** Listens to the layout of [activity]'s window and tells [listener] when the keyboard opens or closes. */
    fun register(activity: Activity, listener: KeyboardListener) {
        val rootView = activity.window.decorView
        val threshold = (150 * activity.resources.displayMetrics.density).toInt()
        val layoutListener = KeyboardVisibilityListener(this, rootView, threshold, listener)
        visibilityListener = layoutListener
        rootView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    /** Stops listening to the layout of [activity]'s window. */
    fun detach(activity: Activity) {
        val listener = visibilityListener ?: return
        activity.window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        visibilityListener = null
    }

    companion object {
        @JvmStatic
        fun showKeyboard(context: Context, view: View) {
            view.requestFocus()
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }

        @JvmStatic
        fun show(context: Context, view: View) = showKeyboard(context, view)

        @JvmStatic
        fun showSoftInput(context: Context, view: View) = showKeyboard(context, view)

        @JvmStatic
        fun hideKeyboard(context: Context, view: View) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
