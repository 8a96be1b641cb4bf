package util

import android.content.Context
import android.os.Handler
import android.view.View
import android.widget.TextView

/**
 * Ties a screen's generate button to its loading indicator: [bind] takes the views; the screen starts a
 * generation through its [callback] (Callback.onGenerate). The indicator starts hidden.
 */
class GenerateHelper(val context: Context, var callback: Callback?) {
    interface Callback {
        fun onGenerate()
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
