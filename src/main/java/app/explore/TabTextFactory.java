/*
 * Configures each tab the TabLayoutMediator creates. It puts the page title in a TextView at 18sp
 * with the passed typeface, start gravity, the unselected colour and wrap-content size.
 */
package app.explore;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import kotlin.collections.CollectionsKt;

public final class TabTextFactory implements TabLayoutMediator.TabConfigurationStrategy {
    public final Context context;
    public final Typeface typeface;
    public final AiContentPagerController owner;

    public TabTextFactory(AiContentPagerController aiContentPagerController, Context context, Typeface typeface) {
        this.owner = aiContentPagerController;
        this.context = context;
        this.typeface = typeface;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        String label = (String) CollectionsKt.getOrNull(owner.bean.titles, i);
        if (label == null) {
            // A position without a title keeps the default tab view. The pager controller's
            // listener then finds no TextView to recolour, but still logs the click.
            return;
        }
        Context context = this.context;
        TextView tabTextView = new TextView(context);
        tabTextView.setText(label);
        tabTextView.setTextSize(18.0f);
        Typeface semiBoldTypeface = this.typeface;
        tabTextView.setTypeface(semiBoldTypeface);
        // 8388611 is Gravity.START, so text aligns to the start edge in both layout directions.
        tabTextView.setGravity(8388611);
        // Starts in the same colour resource that onTabUnselected applies; the selected colour is
        // set by the controller's listener.
        tabTextView.setTextColor(context.getColor(2131099734));
        // -2 is WRAP_CONTENT for both width and height.
        tabTextView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        tab.setCustomView(tabTextView);
    }
}
