/*
 * Builds a ViewPager2 of AiContentFragment pages with matching tabs from an AiContentBean. The
 * constructor fills the TabPagerAdapter with one entry per pageItems list, each created on demand
 * by a PageFragmentFactory that knows its index. setupViewPager then attaches the adapter, the tab
 * listener and a TabLayoutMediator whose TabTextFactory builds each tab's label view. The tab
 * listener recolours selected and unselected tab text and logs a tab click unless
 * ignoreNextTabSelect is set. clearCache releases pooled players for each page index.
 */
package app.explore;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.Iterator;
import java.util.List;

import mivovia.task.VideoListPlayerPool;
import analytics.Analytics;
import analytics.AnalyticsEvent;
import androidx.core.content.ContextCompat;
import app.explore2.AiContentFragment;
import androidx.core.content.res.ResourcesCompat;

import app.model.AiContentBean;
import brarovel.ai.alledor.MyApp;
import brarovel.ai.alledor.databinding.ItemAiContentViewpagerBinding;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntProgressionIterator;

public final class AiContentPagerController {
    public final FragmentManager fragmentManager;
    public ItemAiContentViewpagerBinding binding;
    public AiContentBean bean;
    public final TabPagerAdapter pagerAdapter;
    /**
     * Refers to the same adapter instance as pagerAdapter.
     */
    public final TabPagerAdapter tabAdapter;
    public TabLayoutMediator tabMediator;
    /**
     * Set just before the mediator attaches, so the next selection, such as one made while the
     * tabs are filled, is not logged as a user tap. The listener clears it on that selection.
     */
    public boolean ignoreNextTabSelect;
    public final TabLayout.OnTabSelectedListener tabListener;

    public AiContentPagerController(FragmentManager fragmentManager, Lifecycle lifecycle, ItemAiContentViewpagerBinding itemAiContentViewpagerBinding, AiContentBean aiContentBean) {
        this.fragmentManager = fragmentManager;
        this.binding = itemAiContentViewpagerBinding;
        this.bean = aiContentBean;
        this.pagerAdapter = new TabPagerAdapter(fragmentManager, lifecycle);
        this.tabAdapter = this.pagerAdapter;
        this.tabListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public final void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public final void onTabSelected(TabLayout.Tab tab) {
                TextView tabTextView = null;
                View view = tab != null ? tab.getCustomView() : null;
                if (view instanceof TextView) {
                    tabTextView = (TextView) view;
                }
                if (tabTextView != null) {
                    MyApp app = MyApp.instance;
                    // Only tabs whose custom view is a TextView are recoloured; the selected tab
                    // takes this colour resource and onTabUnselected applies another.
                    tabTextView.setTextColor(ContextCompat.getColor(MyApp.Companion.getContext(), 2131099733));
                }
                // The skipped selection still gets its colour change above; only the analytics
                // event is left out.
                if (AiContentPagerController.this.ignoreNextTabSelect) {
                    AiContentPagerController.this.ignoreNextTabSelect = false;
                    return;
                }
                MyApp app = MyApp.instance;
                // Position 1 is logged as "Hot"; any other position, or a null tab, is logged as
                // "New".
                Analytics.logEvent(MyApp.Companion.getContext(), AnalyticsEvent.AIExploreClick_Tab, tab != null && tab.getPosition() == 1 ? "Hot" : "New");
            }

            @Override
            public final void onTabUnselected(TabLayout.Tab tab) {
                TextView tabTextView = null;
                View view = tab != null ? tab.getCustomView() : null;
                if (view instanceof TextView) {
                    tabTextView = (TextView) view;
                }
                if (tabTextView != null) {
                    MyApp app = MyApp.instance;
                    tabTextView.setTextColor(ContextCompat.getColor(MyApp.Companion.getContext(), 2131099734));
                }
            }
        };
        // Clearing first keeps pages from an earlier fill from staying in the adapter.
        this.pagerAdapter.pageEntries.clear();
        int i = 0;
        for (Object obj : aiContentBean.pageItems) {
            int i2 = i + 1;
            if (i >= 0) {
                List list = (List) obj;
                String name = (String) CollectionsKt.getOrNull(aiContentBean.titles, i);
                String str = (String) CollectionsKt.getOrNull(aiContentBean.labels, i);
                // A null or empty label falls back to "vp_" plus the index, so page 2 without a
                // label gets "vp_2" as its addPage identifier.
                if (str != null) {
                    if (str.length() <= 0) {
                        str = null;
                    }
                    if (str == null) {
                        str = "vp_" + i;
                    }
                } else {
                    str = "vp_" + i;
                }
                // The fragment is not built here; the factory is invoked when the adapter needs
                // the page.
                this.pagerAdapter.addPage(AiContentFragment.class, str, new PageFragmentFactory(this, i));
                i = i2;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
        setupViewPager();
    }

    public final void setupViewPager() {
        this.binding.viewPager.setAdapter(this.pagerAdapter);
        // Keeps one neighbouring page on each side alive beside the visible one.
        this.binding.viewPager.setOffscreenPageLimit(1);
        this.binding.tabLayout.addOnTabSelectedListener(this.tabListener);
        Context context = this.binding.viewPager.getContext();
        Typeface semiBoldTypeface = ResourcesCompat.getFont(context, 2131296257);
        context.getResources().getDimension(2131165418);
        this.ignoreNextTabSelect = true;
        ItemAiContentViewpagerBinding itemAiContentViewpagerBinding = this.binding;
        TabLayout tabLayout = itemAiContentViewpagerBinding.tabLayout;
        // attach() creates one tab per adapter page and asks TabTextFactory to configure each.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, itemAiContentViewpagerBinding.viewPager, new TabTextFactory(this, context, semiBoldTypeface));
        tabLayoutMediator.attach();
        this.tabMediator = tabLayoutMediator;
    }

    public final void clearCache() {
        // One pass per page index, from 0 to pageItems.size() - 1.
        Iterator it = CollectionsKt.getIndices(this.bean.pageItems).iterator();
        while (((IntProgressionIterator) it).hasNext()) {
            int next = ((IntProgressionIterator) it).nextInt();
            VideoListPlayerPool videoListPlayerPool = VideoListPlayerPool.INSTANCE;
            // The prefix adds 100000 to the index, so page 0 gives "100000_" and page 3 gives
            // "100003_". Every pooled player whose key starts with that prefix is released.
            String str = (next + 100000) + "_";
            videoListPlayerPool.getClass();
            VideoListPlayerPool.releasePlayersByPrefix(str);
        }
    }
}
