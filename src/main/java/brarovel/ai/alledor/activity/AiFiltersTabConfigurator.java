/*
 * Tab setup for AiFiltersActivity, called by TabLayoutMediator once per tab. Each tab gets its own
 * custom TextView holding the title at its position from activity.tabTitles, with the font, size,
 * gravity and colour read from resources. Only the first and last tabs get margins taken from a
 * dimension resource.
 */
package brarovel.ai.alledor.activity;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

public final class AiFiltersTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final AiFiltersActivity activity;

    public AiFiltersTabConfigurator(AiFiltersActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        int initialIndex = AiFiltersActivity.initialIndex;
        {
            AiFiltersActivity activity = this.activity;
            ArrayList<String> tabTitles = activity.tabTitles;
            // With no titles, each tab keeps its default look. Otherwise tabTitles must have an
            // entry for every position the mediator asks for, or get throws.
            if (!tabTitles.isEmpty()) {
                {
                    TextView view = new TextView(activity);
                    view.setText(tabTitles.get(position));
                    view.setTextSize(16.0f);
                    view.setTypeface(ResourcesCompat.getFont(activity, 2131296257));
                    view.setGravity(17);
                    view.setTextColor(activity.getResources().getColor(2131099734));
                    ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(-2, -2);
                    // Only the first and last tabs get outer margins
                    if (position == 0 || position == tabTitles.size() - 1) {
                        // Example: with four tabs, positions 0 and 3 get the dimension margin on
                        // both sides and positions 1 and 2 get 0. A single tab at position 0
                        // counts as both first and last.
                        params.setMarginStart((int) activity.getResources().getDimension(2131165418));
                        params.setMarginEnd((int) activity.getResources().getDimension(2131165418));
                    } else {
                        params.setMarginStart(0);
                        params.setMarginEnd(0);
                    }
                    view.setLayoutParams(params);
                    tab.setCustomView(view);
                }
            }
        }
    }
}
