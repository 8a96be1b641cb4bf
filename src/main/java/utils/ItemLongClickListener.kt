/*
 * A long press on any settings row shows a toast of a string from getString followed by
 * versionText; the pressed row, its position, the adapter and items are never read.
 */
package utils

import android.view.View
import app.ui.misc.ToastHelper
import brarovel.ai.alledor.activity.SettingsActivity
import brarovel.ai.alledor.activity.SettingsAdapter

/** A long press on a settings row shows the app's version. */
class ItemLongClickListener(
    val activity: SettingsActivity,
    val versionText: String,
    val items: List<Pair<Int, String>>,
) : SettingsAdapter.OnItemLongClickListener {
    override fun onItemLongClick(adapter: SettingsAdapter, view: View, position: Int): Boolean {
        ToastHelper.showToast(activity.getString(2131886775) + versionText)
        return true
    }
}
