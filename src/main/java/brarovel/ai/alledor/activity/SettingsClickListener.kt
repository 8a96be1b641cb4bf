/*
 * Sends every settings click to the activity's pro screen through goProActivity.
 */
package brarovel.ai.alledor.activity

import android.view.View
import strings.StringDecoder

class SettingsClickListener constructor(
    val activity: SettingsActivity
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val tag = activity.TAG
        activity.goProActivity(StringDecoder.decode("", ""))
    }
}
