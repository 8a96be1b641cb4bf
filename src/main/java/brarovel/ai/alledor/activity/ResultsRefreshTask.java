/*
 * A callback with two modes chosen by kind. Kind 0 ends processing on the saved screen and resets
 * the status bar style. Any other kind refreshes an ExploreFragment. It first notifies the outer
 * adapter. Then, for each request entry with a pager controller, it walks the controller's groups
 * in order and finds the content fragment of the tab at the same position. That fragment's video
 * list is replaced when it has changed.
 */
package brarovel.ai.alledor.activity;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.ui.misc.ScreenUtils;
import app.explore.AiContentPagerController;
import app.explore.TabPagerAdapter;
import mivovia.data.StoreMivoViaBean;
import app.model.MivoViaItem;
import app.model.RequestEntry;
import app.explore2.AiContentFragment;
import app.explore2.ExploreFragment;

import brarovel.ai.alledor.databinding.ItemRvBinding;

public final class ResultsRefreshTask implements Function0 {
    // selects which of the two actions this instance runs
    public final int kind;
    public final Object target;

    public ResultsRefreshTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // p8.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Same steps as kind 0 of SavedWindowFlagTask.
                SavedActivity activity = (SavedActivity) this.target;
                activity.isProcessing = false;
                Window window = activity.getWindow();
                ScreenUtils.setStatusBarStyle(window, 6);
                return Unit.INSTANCE;
            default:
                ExploreFragment exploreFragment = (ExploreFragment) this.target;
                RecyclerView.Adapter adapter = exploreFragment.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // pushes each tab's refreshed video list into its content fragment
                for (RequestEntry requestEntry : exploreFragment.items) {
                    AiContentPagerController controller = requestEntry.dismissAction;
                    if (controller != null) {
                        TabPagerAdapter adapter2 = controller.tabAdapter;
                        int index = 0;
                        // Group i is paired with tab i by position. Groups beyond the number of
                        // tabs are skipped.
                        for (Object group : controller.bean.groups) {
                            int index2 = index + 1;
                            AiContentFragment aiContentFragment = null;
                            // Kotlin's indexed-iteration guard throws if the counter has wrapped
                            // past Int.MAX_VALUE.
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            List<MivoViaItem> list = (List) group;
                            if (index < adapter2.tabs.size()) {
                                StringBuilder sb = new StringBuilder();
                                String tag = ((TabPagerAdapter.Tab) adapter2.tabs.get(index)).tag;
                                // The fragment is looked up by the decimal text of the tab tag's
                                // hashCode. A tag whose hashCode is -42, for example, is looked up
                                // as "-42".
                                sb.append(tag.hashCode());
                                String fragmentTag = sb.toString();
                                Fragment found = controller.fragmentManager.findFragmentByTag(fragmentTag);
                                // If no fragment is found, or it has another type,
                                // aiContentFragment stays null and the group is skipped.
                                if (found instanceof AiContentFragment) {
                                    aiContentFragment = (AiContentFragment) found;
                                }
                                if (aiContentFragment != null) {
                                    ArrayList arrayList = new ArrayList();
                                    // Items without a video bean are dropped, so the fragment's
                                    // list can be shorter than the group.
                                    for (MivoViaItem item : list) {
                                        StoreMivoViaBean storeMivoViaBean = item.video;
                                        if (storeMivoViaBean != null) {
                                            arrayList.add(storeMivoViaBean);
                                        }
                                    }
                                    // Lists are compared with equals, element by element, so an
                                    // unchanged group causes no adapter update.
                                    if (!Intrinsics.areEqual(aiContentFragment.items, arrayList)) {
                                        aiContentFragment.items = new ArrayList(arrayList);
                                        // A fragment without a view, or no longer added, only has
                                        // its items stored. Its adapter is set later by other
                                        // code, if at all.
                                        if (aiContentFragment.getView() != null && aiContentFragment.isAdded()) {
                                            aiContentFragment.getAdapter().setItems(aiContentFragment.items);
                                            ItemRvBinding binding = (ItemRvBinding) aiContentFragment.getBinding();
                                            // Posting runs updateVisibleItems after the current UI
                                            // message, once the RecyclerView has been handed the
                                            // new items.
                                            binding.rvAiContent.post(aiContentFragment::updateVisibleItems);
                                        }
                                    }
                                }
                            }
                            index = index2;
                        }
                        continue;
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
