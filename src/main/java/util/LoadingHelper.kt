package util

import android.content.Context
import android.os.Handler
import android.view.View
import android.widget.TextView

/**
 * Ties a screen's apply (or generate) button to its loading indicator: [bind] takes the views, the screen's
 * [listener] is told when the user applies (Listener.onApply). The indicator starts hidden.
 */
class LoadingHelper(val context: Context, var listener: Listener?) {
    interface Listener {
        fun onApply()
    }

    var handler: Handler? = null
    var button: View? = null
    var label: TextView? = null
    var loadingView: View? = null
    var clickView: View? = null

    fun bind(handler: Handler, button: View, label: TextView?, loadingView: View, clickView: View) {
        this.handler = handler
        this.button = button
        this.label = label
        this.loadingView = loadingView
        this.clickView = clickView
        CircleUtils.setVisibility(View.GONE, loadingView)
    }
}
