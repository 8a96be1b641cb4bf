/*
 * Updates MainActivity's tip area from a list of video items. An empty list hides the tip and
 * decides whether the join-Pro banner is shown, while a non-empty list shows the tip with the
 * items in reverse order.
 */
package brarovel.ai.alledor.activity

import android.view.View
import core.ActionGate as AppPrefs
import app.model.AppConfig2 as AppState
import videodata.AiVideoItem

class UpdateProTipCoroutine(
    private val list: List<AiVideoItem>,
    private val activity: MainActivity,
) {

    fun invokeSuspend() {
        if (list.isEmpty()) {
            val vMivoViaProTip: View? = activity.vb.layoutMivoViaTip.container
            // The tip is set to GONE only when it is not already GONE.
            if (vMivoViaProTip != null && vMivoViaProTip.visibility != View.GONE) {
                vMivoViaProTip.visibility = View.GONE
            }
            val vjoinPro: View? = activity.vb.layoutJoinPro
            // The banner is shown only when the flag is on, the user is not Pro and the tip
            // container is not visible. After the tip is hidden above, this usually comes down to
            // the flag and the Pro check.
            val shouldVisible =
                AppState.flagEnabled && !AppPrefs.isPro() &&
                    activity.vb.layoutMivoViaTip.container.visibility != View.VISIBLE
            if (vjoinPro != null) {
                val destVisibility = if (shouldVisible) View.VISIBLE else View.GONE
                if (vjoinPro.visibility != destVisibility) {
                    vjoinPro.visibility = destVisibility
                }
            }
        } else {
            // The list is passed newest-last reversed. For example, items [a, b, c] are shown as
            // [c, b, a].
            activity.showMivoViaTip(list.reversed())
        }
    }

}
