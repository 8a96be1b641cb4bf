/*
 * Handles card taps and section actions from ExploreSectionAdapter for ExploreFragment. Each
 * action logs an AIExploreClick_Tab analytics event and then opens the matching screen from the
 * fragment's host activity.
 */
package app.explore2;

import android.content.Intent;

import app.explore.ExploreSectionAdapter;
import analytics.Analytics;
import analytics.AnalyticsEvent;
import mivovia.data.StoreMivoViaBean;
import androidx.appcompat.app.AppCompatActivity;
import app.model.RequestEntry;
import strings.StringDecoder;
import brarovel.ai.alledor.activity.AiFiltersActivity;
import brarovel.ai.alledor.activity.AiToolsActivity;
import brarovel.ai.alledor.mivovia.activity.MivoViaCreateActivity;
import brarovel.ai.alledor.mivovia.activity.MivoViaPromptActivity;
import brarovel.ai.alledor.mivovia.activity.NewMivoViaListActivity;
import brarovel.ai.alledor.utils.AppUtils;
import brarovel.ai.alledor.vm.NewAiExploreViewModel;
import app.ui.misc.NetworkUtils;
import app.ui.misc.ToastHelper;

public final class ExploreItemListener implements ExploreSectionAdapter.OnCardClickListener {

    public final ExploreFragment fragment;

    public ExploreItemListener(ExploreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(int position, StoreMivoViaBean style, String parentTitle) {
        if (!NetworkUtils.isNetworkAvailable(fragment.getHostActivity())) {
            ToastHelper.showToastResource(2131886580);
            return;
        }
        if (position == 1) {
            AppCompatActivity activity = fragment.getHostActivity();
            String title = style.getEnglishTitle();
            Analytics.logEvent(activity, AnalyticsEvent.AIExploreClick_Tab, StringDecoder.decode("", "") + title);
        } else {
            AppCompatActivity activity = fragment.getHostActivity();
            String title = style.getEnglishTitle();
            Analytics.logEvent(activity, AnalyticsEvent.AIExploreClick_Tab, parentTitle + StringDecoder.decode("", "") + title);
        }
        if (style.styleName.length() == 0) {
            return;
        }
        if (style.isPhotoLiveCustom()) {
            MivoViaPromptActivity.Starter.start(fragment.getHostActivity(), style);
            return;
        }
        MivoViaCreateActivity.Starter.start(fragment.getHostActivity(), style);
    }

    /**
     * Branches on the ordinal of the row kind, so reordering the ItemType enum changes which
     * screen opens. Ordinal 0 opens the list screen at the given position with 4, 1 opens
     * AiToolsActivity, 2 opens AiFiltersActivity, and 4 opens the list screen at 0 with 6. Any
     * other ordinal does nothing.
     */
    public final void onSectionAction(RequestEntry itemSingle, int position) {
        int ordinal = itemSingle.kind.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                Analytics.logEvent(fragment.getHostActivity(), AnalyticsEvent.AIExploreClick_Tab, StringDecoder.decode("", ""));
                NewAiExploreViewModel viewModel = (NewAiExploreViewModel) fragment.getViewModel();
                AppCompatActivity hostActivity = fragment.getHostActivity();
                hostActivity.startActivity(new Intent(hostActivity, AiToolsActivity.class));
                AppUtils.applyCloseTransition(hostActivity);
                return;
            }
            if (ordinal == 2) {
                Analytics.logEvent(fragment.getHostActivity(), AnalyticsEvent.AIExploreClick_Tab, StringDecoder.decode("", ""));
                NewAiExploreViewModel viewModel2 = (NewAiExploreViewModel) fragment.getViewModel();
                AppCompatActivity hostActivity2 = fragment.getHostActivity();
                hostActivity2.startActivity(new Intent(hostActivity2, AiFiltersActivity.class));
                AppUtils.applyCloseTransition(hostActivity2);
                return;
            }
            if (ordinal != 4) {
                return;
            }
            Analytics.logEvent(fragment.getHostActivity(), AnalyticsEvent.AIExploreClick_Tab, StringDecoder.decode("", ""));
            NewMivoViaListActivity.Launcher.start(fragment.getHostActivity(), 0, 6);
            return;
        }
        Analytics.logEvent(fragment.getHostActivity(), AnalyticsEvent.AIExploreClick_Tab, StringDecoder.decode("", ""));
        NewMivoViaListActivity.Launcher.start(fragment.getHostActivity(), position, 4);
    }
}
