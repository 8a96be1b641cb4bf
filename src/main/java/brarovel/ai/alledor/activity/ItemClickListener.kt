package brarovel.ai.alledor.activity

import android.view.View
import app.explore2.FeedbackFragment
import app.explore2.LanguageFragment
import app.rate.RateDialogHelper
import app.navigation.FragmentNavigator

/**
 * Row taps of the settings lists, told apart by the row's title: feedback and language open their page
 * over the screen, the two policy rows open PolicyActivity (0 = privacy, 1 = terms), "rate us" opens the rating dialog.
 */
class ItemClickListener(
    val items: List<Pair<Int, String>>,
    val activity: SettingsActivity,
    val versionText: String,
) : SettingsAdapter.OnItemClickListener {
    override fun onItemClick(adapter: SettingsAdapter, view: View, position: Int) {
        val title = items.getOrNull(position)?.second ?: return
        when (title) {
            activity.getString(2131886333) -> FragmentNavigator.addFragmentWithDefaults(
                FragmentNavigator.INSTANCE, activity, FeedbackFragment::class.java, null,
                activity.vb.fullScreenFragment.id, 52,
            )
            activity.getString(2131886429) -> FragmentNavigator.addFragmentWithDefaults(
                FragmentNavigator.INSTANCE, activity, LanguageFragment::class.java, null,
                activity.vb.fullScreenFragment.id, 52,
            )
            activity.getString(2131886770) -> activity.openPolicy(0)
            activity.getString(2131886774) -> activity.openPolicy(1)
            activity.getString(2131886722) -> RateDialogHelper.showRateDialog(activity, true) {}
        }
    }
}
