/*
 * Routes taps on the explore header's four entries, each an icon plus its label, to separate
 * screens. Each branch reaches the host activity through the adapter's tabHandler, whose fragment
 * is cast to ExploreFragment, logs a MainPageClick analytics event with a label for that entry,
 * and then opens its target. A tap is dropped when takeClickOnce reports true, when tabHandler is
 * null, or when the view is none of the eight header views.
 */
package app.explore;

import android.content.Intent;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import analytics.Analytics;
import analytics.AnalyticsEvent;
import strings.StringDecoder;
import app.explore2.BaseFragment;
import app.explore2.ExploreFragment;
import holders.ExploreHolder;
import brarovel.ai.alledor.activity.BaseActivity;
import app.ui.misc.ViewAnimUtils;

import kotlin.jvm.internal.Intrinsics;

import brarovel.ai.alledor.activity.AiFiltersActivity;
import brarovel.ai.alledor.activity.AiToolsActivity;
import brarovel.ai.alledor.mivovia.activity.MyVideoActivity;
import brarovel.ai.alledor.mivovia.activity.NewMivoViaListActivity;
import brarovel.ai.alledor.databinding.LayoutAiExploreHeaderBinding;
import brarovel.ai.alledor.utils.AppUtils;
import brarovel.ai.alledor.vm.NewAiExploreViewModel;

public final class ExploreHeaderClickListener implements View.OnClickListener {
    public final ViewBinding binding;

    public final ExploreSectionAdapter presenter;

    public ExploreHeaderClickListener(ViewBinding viewBinding, ExploreSectionAdapter adapter) {
        this.binding = viewBinding;
        this.presenter = adapter;
    }

    @Override
    public final void onClick(View it) {
        // Fails through the Kotlin intrinsics if the clicked view is null.
        Intrinsics.checkNotNull(it);
        if (!ViewAnimUtils.takeClickOnce(it)) {
            // The binding is cast to LayoutAiExploreHeaderBinding, so this listener only fits the
            // header layout; any other binding throws ClassCastException.
            LayoutAiExploreHeaderBinding header = (LayoutAiExploreHeaderBinding) this.binding;
            boolean areEqual = it.equals(header.ivAiTools);
            ExploreSectionAdapter adapter = this.presenter;
            // The AI tools icon or label starts AiToolsActivity and then calls
            // AppUtils.applyCloseTransition on the host activity.
            if (areEqual || it.equals(header.tvAiTools)) {
                ExploreHolder holder = adapter.tabHandler;
                if (holder != null) {
                    BaseFragment fragment = (ExploreFragment) holder.fragment;
                    Analytics.logEvent(fragment.getHostActivity(), AnalyticsEvent.MainPageClick, StringDecoder.decode("", ""));
                    int items = AiToolsActivity.INITIAL_TAB;
                    BaseActivity ac = fragment.getHostActivity();
                    ac.startActivity(new Intent(ac, AiToolsActivity.class));
                    AppUtils.applyCloseTransition(ac);
                }
            } else if (!it.equals(header.ivMivoVia) && !it.equals(header.tvMivoVia)) {
                // The filter entry opens AiFiltersActivity, followed by the same transition call.
                if (it.equals(header.ivAiFilter) || it.equals(header.tvAiFilter)) {
                    ExploreHolder holder2 = adapter.tabHandler;
                    if (holder2 != null) {
                        BaseFragment fragment2 = (ExploreFragment) holder2.fragment;
                        Analytics.logEvent(fragment2.getHostActivity(), AnalyticsEvent.MainPageClick, StringDecoder.decode("", ""));
                        NewAiExploreViewModel model = (NewAiExploreViewModel) fragment2.getViewModel();
                        BaseActivity ac2 = fragment2.getHostActivity();
                        ac2.startActivity(new Intent(ac2, AiFiltersActivity.class));
                        AppUtils.applyCloseTransition(ac2);
                    }
                } else if (it.equals(header.ivMyVideos) || it.equals(header.tvMyVideos)) {
                    ExploreHolder holder3 = adapter.tabHandler;
                    if (holder3 != null) {
                        BaseFragment fragment3 = (ExploreFragment) holder3.fragment;
                        Analytics.logEvent(fragment3.getHostActivity(), AnalyticsEvent.MainPageClick, StringDecoder.decode("", ""));
                        NewAiExploreViewModel model = (NewAiExploreViewModel) fragment3.getViewModel();
                        BaseActivity ac3 = fragment3.getHostActivity();
                        ac3.startActivity(new Intent(ac3, MyVideoActivity.class));
                        AppUtils.applyCloseTransition(ac3);
                    }
                }
            } else {
                ExploreHolder holder4 = adapter.tabHandler;
                if (holder4 != null) {
                    BaseFragment fragment4 = (ExploreFragment) holder4.fragment;
                    Analytics.logEvent(fragment4.getHostActivity(), AnalyticsEvent.MainPageClick, StringDecoder.decode("", ""));
                    NewAiExploreViewModel model = (NewAiExploreViewModel) fragment4.getViewModel();
                    BaseActivity ac4 = fragment4.getHostActivity();
                    int initialPage = NewMivoViaListActivity.initialPage;
                    // The MivoVia entry opens its list through the Launcher with arguments 0 and 6
                    // and, unlike the other entries, makes no transition call.
                    NewMivoViaListActivity.Launcher.start(ac4, 0, 6);
                }
            }
        }
    }
}
