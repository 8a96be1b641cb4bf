package mivovia.ui

import android.app.Activity

/** Observes a screen's "done" event: a true value closes the screen it was made in. */
class ResultHandler(private val activity: Activity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (value == true) {
            activity.finish()
        }
    }
}
