/*
 * Reacts to tab changes in an AiFiltersActivity. It recolours the custom TextView of the tab that
 * gains or loses selection, and logs an analytics event with the selected tab's key from tabKeys.
 * The first selection after the tabs are filled is not logged, because firstLoad is cleared there.
 */
package brarovel.ai.alledor.activity;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import analytics.Analytics;
import analytics.AnalyticsEvent;
import brarovel.ai.alledor.MyApp;

public final class AiFiltersTabListener implements TabLayout.OnTabSelectedListener {
    public final AiFiltersActivity activity;

    public AiFiltersTabListener(AiFiltersActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        AiFiltersActivity activity = this.activity;
        ArrayList<String> arrayList = activity.tabKeys;
        if (tab != null) {
            View view = tab.getCustomView();
            // The custom view is cast to TextView, so any other view type would throw a
            // ClassCastException.
            if (view != null) {
                ((TextView) view).setTextColor(ContextCompat.getColor(MyApp.Companion.getContext(), 2131099733));
            }
        }
        // With no titles there is no tab to report, and firstLoad is left untouched.
        if (activity.tabTitles.isEmpty()) {
            return;
        }
        // The first selection comes from filling the tabs, not from the user.
        if (activity.firstLoad) {
            activity.firstLoad = false;
            return;
        }
        // A null tab counts as position 0, and the size check keeps the index inside tabKeys; for
        // example, position 4 with four keys logs nothing.
        int i = tab != null ? tab.getPosition() : 0;
        if (arrayList.size() > i) {
            String str = arrayList.get(i);
            Analytics.logEvent(activity, AnalyticsEvent.AIFilter_TabClick, str);
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        // The colour change happens before any other check, so an unselected tab is recoloured
        // even when there are no tabs.
        if (tab != null) {
            View view = tab.getCustomView();
            if (view != null) {
                ((TextView) view).setTextColor(ContextCompat.getColor(MyApp.Companion.getContext(), 2131099734));
            }
        }
    }
}
