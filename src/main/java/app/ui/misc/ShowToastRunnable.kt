package app.ui.misc

import android.content.Context
import android.widget.Toast

/** Shows [message] in a toast of [context] for about [durationMs] (short up to 2000 ms, else long). */
class ShowToastRunnable(
    private val context: Context,
    private val message: String,
    private val durationMs: Int
) : Runnable {
    override fun run() {
        val duration = if (durationMs > 2000) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
        Toast.makeText(context, message, duration).show()
    }
}
