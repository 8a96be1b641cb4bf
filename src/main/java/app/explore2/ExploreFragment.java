/*
 * Builds the explore screen's row list and keeps video playback in step with what is on screen.
 * When the view is created, the playable style sets from VideoListFilterKt become section rows,
 * and their "new" and "hot" items are gathered into the two lists of a tab row. A header row, then
 * that tab row, then the sections are handed to ExploreSectionAdapter. The same lists go to an
 * ExploreListUpdater observing the shared style LiveData. updateVisibleItems clears players of
 * rows that left the fully visible range and resumes playback in rows inside it; pausing or hiding
 * releases unpinned pooled players, and resuming or unhiding rebuilds playback only when the pool
 * resumed nothing.
 */
package app.explore2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.explore.AiContentHolder;
import app.explore.AiContentPagerController;
import app.explore.ExploreSectionAdapter;
import app.explore.TabPagerAdapter;
import mivovia.data.MivoViaStyleSet;
import mivovia.data.StoreMivoViaBean;
import explore.ExploreListUpdater;
import explore.HotItemComparator;
import explore.NewItemComparator;
import explore.SearchClickListener;
import androidx.appcompat.app.AppCompatActivity;
import holders.ExploreHolder;
import app.model.AiContentBean;
import app.model.ItemType;
import app.model.RequestEntry;
import app.model.MivoViaItem;
import mivovia.task.VideoListFilterKt;
import mivovia.task.VideoListPlayerPool;
import cloud.talbetia.task.MivoViaRepository;
import strings.StringDecoder;
import brarovel.ai.alledor.activity.MainBooleanCallback;
import brarovel.ai.alledor.activity.ResultsRefreshTask;
import brarovel.ai.alledor.databinding.FragmentAiExploreBinding;
import brarovel.ai.alledor.utils.ActionDispatcher;
import brarovel.ai.alledor.vm.NewAiExploreViewModel;
import app.ui.misc.NetworkUtils;
import app.ui.misc.ToastHelper;
import app.video.card.VideoCardAdapter2;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

public final class ExploreFragment extends BaseFragment<FragmentAiExploreBinding, NewAiExploreViewModel> {
    public View bottomView;
    /**
     * Consulted by the back callback registered in onViewCreated; back presses are only forwarded
     * when it reports it can handle them.
     */
    public ActionDispatcher backHandler;
    public View topView;

    /**
     * Supplies the completely visible positions in updateVisibleItems; while it is null that
     * method treats the range as 0..0.
     */
    public LinearLayoutManager layoutManager;

    /**
     * Null until onViewCreated assigns it, so updateVisibleItems and onVisibilityChanged return
     * early before then.
     */
    public ExploreSectionAdapter adapter;

    /**
     * Row model shared with the adapter and ExploreListUpdater, in the order header, tabs, then
     * one row per section. The field is reused across view recreations, so onDestroyView must
     * empty it or rows would be appended twice.
     */
    public final ArrayList<RequestEntry> items = new ArrayList<>();

    public boolean pendingRefresh;

    @Override
    public final void onDestroyView() {
        // Each entry's dismissAction is nulled so rows no longer hold pager controllers built for
        // the destroyed view. The observers are removed by hand because they were registered with
        // the fragment itself, not the view lifecycle owner, so a new view would otherwise add a
        // second set.
        super.onDestroyView();
        Iterator<RequestEntry> it = this.items.iterator();
        while (it.hasNext()) {
            it.next().dismissAction = null;
        }
        this.items.clear();
        MivoViaRepository.MivoViaStateHolder.getInstance().taskData.removeObservers(this);
        MivoViaRepository.MivoViaStateHolder.getInstance().stateData.removeObservers(this);
        MivoViaRepository.MivoViaStateHolder.getInstance().styleData.removeObservers(this);
    }

    @Override
    public final void onHiddenChanged(boolean z) {
        // Hiding releases unpinned players. Showing again first tries to resume idle pooled
        // players, and only when that returns 0 does it rescan the visible rows to start playback.
        super.onHiddenChanged(z);
        if (z) {
            VideoListPlayerPool.releaseUnpinned();
        } else {
            if (VideoListPlayerPool.resumeIdlePlayers() == 0) {
                updateVisibleItems();
            }
        }
    }

    @Override
    public final void onPause() {
        // Frees players while the fragment is not in the foreground; onResume reverses this.
        super.onPause();
        VideoListPlayerPool.releaseUnpinned();
    }

    @Override
    public final void onResume() {
        // Same rule as unhiding: a full visible-row scan runs only when resumeIdlePlayers returns
        // 0.
        super.onResume();
        if (VideoListPlayerPool.resumeIdlePlayers() == 0) {
            updateVisibleItems();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.backHandler = new ActionDispatcher(this);
        // The callback is tied to the view lifecycle owner, so it is removed with the view. While
        // enabled it receives back presses and passes them on only when backHandler exists and
        // canHandleBack is true.
        getHostActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                ExploreFragment exploreFragment = ExploreFragment.this;
                ActionDispatcher actionDispatcher = exploreFragment.backHandler;
                if ((actionDispatcher == null || !actionDispatcher.canHandleBack()) ? false : true) {
                    ActionDispatcher actionDispatcher2 = exploreFragment.backHandler;
                    if (actionDispatcher2 == null) {
                        return;
                    }
                    actionDispatcher2.handleBack();
                }
            }
        });
        AppCompatActivity hostActivity = getHostActivity();
        this.layoutManager = new LinearLayoutManager(hostActivity);
        ((FragmentAiExploreBinding) getBinding()).rvContent.setLayoutManager(this.layoutManager);
        NewAiExploreViewModel viewModel = getViewModel();
        AppCompatActivity hostActivity2 = getHostActivity();
        MainBooleanCallback mainBooleanCallback = new MainBooleanCallback(this, 1);
        ArrayList<RequestEntry> list = this.items;
        // Being offline only shows a toast; the list is still built, with placeholders if no style
        // sets are available.
        if (!NetworkUtils.isNetworkAvailable(hostActivity2)) {
            ToastHelper.showToastResource(2131886580);
        }
        ArrayList hotItems = new ArrayList();
        ArrayList newItems = new ArrayList();
        ArrayList sections = new ArrayList();
        // With no playable style sets, a single section of five empty MivoViaItem placeholders is
        // shown, and both tabs get the view model's placeholder items so no tab is empty.
        if (VideoListFilterKt.getPlayableHolders().isEmpty()) {
            ItemType itemType = ItemType.SECTION;
            String title = hostActivity2.getString(2131886132);
            ArrayList placeholders = new ArrayList();
            for (int k = 0; k < 5; k++) {
                placeholders.add(new MivoViaItem(null, 6));
            }
            sections.add(new RequestEntry(itemType, title, placeholders, null, null, 24));
            newItems.addAll(NewAiExploreViewModel.placeholderItems());
            hotItems.addAll(NewAiExploreViewModel.placeholderItems());
        } else {
            int index = 0;
            // Each style set becomes one section row. Its items are also checked for isNew and
            // hot, so one item can land in both tabs. Example: a set with styles A (new), B (new
            // and hot) and C puts A and B in newItems and B in hotItems.
            for (Object obj : VideoListFilterKt.getPlayableHolders()) {
                int next = index + 1;
                // Guard against the running index wrapping past Integer.MAX_VALUE, as Kotlin's
                // indexed iteration does.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                MivoViaStyleSet styleSet = (MivoViaStyleSet) obj;
                ArrayList<StoreMivoViaBean> styles = styleSet.styles;
                ArrayList styleItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(styles, 10));
                for (StoreMivoViaBean style : styles) {
                    styleItems.add(new MivoViaItem(style, 2));
                }
                if (index == 0) {
                    ItemType itemType2 = ItemType.SECTION;
                    String title = styleSet.getTitle();
                    String englishTitle = styleSet.getEnglishTitle();
                    sections.add(new RequestEntry(itemType2, title, styleItems, englishTitle, null, 16));
                } else {
                    ItemType itemType3 = ItemType.SECTION;
                    String title = styleSet.getTitle();
                    String englishTitle2 = styleSet.getEnglishTitle();
                    sections.add(new RequestEntry(itemType3, title, styleItems, englishTitle2, null, 16));
                }
                ArrayList newInSet = new ArrayList();
                for (Object obj2 : styleItems) {
                    StoreMivoViaBean styleData = ((MivoViaItem) obj2).video;
                    if (styleData != null && styleData.isNew) {
                        newInSet.add(obj2);
                    }
                }
                newItems.addAll(newInSet);
                ArrayList hotInSet = new ArrayList();
                for (Object obj3 : styleItems) {
                    StoreMivoViaBean styleData = ((MivoViaItem) obj3).video;
                    if (styleData != null && styleData.hot) {
                        hotInSet.add(obj3);
                    }
                }
                hotItems.addAll(hotInSet);
                index = next;
            }
            // An empty tab falls back to placeholders. Sorting is skipped for a single item
            // because there is nothing to order.
            if (newItems.isEmpty()) {
                newItems.addAll(NewAiExploreViewModel.placeholderItems());
            } else if (newItems.size() > 1) {
                CollectionsKt.sortWith(newItems, new NewItemComparator<>());
            }
            if (hotItems.isEmpty()) {
                hotItems.addAll(NewAiExploreViewModel.placeholderItems());
            } else if (hotItems.size() > 1) {
                CollectionsKt.sortWith(hotItems, new HotItemComparator<>());
            }
        }
        // The header row goes first and the tab row second, so sections start at position 2. Tab
        // index 0 is New and index 1 is Hot in titles, labels and item lists alike, and these
        // three lists must stay aligned.
        ItemType itemType4 = ItemType.HEADER;
        List emptyList = CollectionsKt.emptyList();
        list.add(new RequestEntry(itemType4, "", emptyList, null, null, 24));
        ItemType itemType5 = ItemType.TABS;
        ArrayList tabTitles = new ArrayList();
        tabTitles.add(hostActivity2.getString(2131886848));
        tabTitles.add(hostActivity2.getString(2131886847));
        ArrayList tabLabels = new ArrayList();
        tabLabels.add("New\u2728");
        tabLabels.add("Hot\ud83d\udd25");
        ArrayList tabItems = new ArrayList();
        tabItems.add(newItems);
        tabItems.add(hotItems);
        list.add(new RequestEntry(itemType5, "", emptyList, null, new AiContentBean(tabTitles, tabLabels, tabItems), 8));
        list.addAll(sections);
        // The observer gets the very list and sections objects the adapter renders, so its updates
        // land in the adapter's data.
        LiveData liveData = MivoViaRepository.MivoViaStateHolder.getInstance().styleData;
        ExploreListUpdater listUpdater = new ExploreListUpdater(list, sections, hotItems, newItems, mainBooleanCallback);
        liveData.observe(this, new NewAiExploreViewModel.ExploreObserver(listUpdater));
        FragmentManager childFragmentManager = getChildFragmentManager();
        Lifecycle lifecycle = getViewLifecycleOwner().getLifecycle();
        NewAiExploreViewModel searchViewModel = getViewModel();
        AppCompatActivity context = getHostActivity();
        // The search header is inflated without a parent; the click listener is attached only when
        // the view with that id is found.
        View headerView = LayoutInflater.from(context).inflate(2131558612, (ViewGroup) null);
        View searchView = (TextView) headerView.findViewById(2131361940);
        if (searchView != null) {
            searchView.setOnClickListener(new SearchClickListener(searchViewModel, context));
        }
        this.adapter = new ExploreSectionAdapter(childFragmentManager, lifecycle, list, headerView);
        ((FragmentAiExploreBinding) getBinding()).rvContent.setAdapter(this.adapter);
        ((FragmentAiExploreBinding) getBinding()).rvContent.addOnScrollListener(new ExploreScrollListener(this));
        ((FragmentAiExploreBinding) getBinding()).rvContent.postDelayed(new Runnable() {
            @Override
            public final void run() {
                ExploreFragment.this.updateVisibleItems();
            }
        }, 700L);
        // The refresh, tab and card-click hooks are attached after the adapter is set and only
        // when it exists.
        ExploreSectionAdapter exploreSectionAdapter = this.adapter;
        if (exploreSectionAdapter != null) {
            exploreSectionAdapter.refreshCallback = new ResultsRefreshTask(this, 1);
        }
        if (exploreSectionAdapter != null) {
            exploreSectionAdapter.tabHandler = new ExploreHolder(this);
        }
        if (exploreSectionAdapter != null) {
            exploreSectionAdapter.imageLoader = new ExploreItemListener(this);
        }
    }

    @Override
    public final String getLogTag() {
        return StringDecoder.decode("", "");
    }

    @Override
    public final void onVisibilityChanged(Boolean bool) {
        // Refreshes position 2, which in the list built in onViewCreated is the first section row.
        RecyclerView.Adapter adapter = this.adapter;
        if (adapter == null) {
            return;
        }
        adapter.notifyItemChanged(2);
    }

    /**
     * Works in three passes over the fully visible range. First it checks whether the tab row is
     * inside the range. Then it clears players whose key position lies outside the range. Finally
     * it restarts playback in each row inside the range. If nothing is fully visible, both ends
     * are -1, and the bounds checks skip every position.
     */
    public final void updateVisibleItems() {
        ExploreSectionAdapter exploreSectionAdapter = this.adapter;
        if (exploreSectionAdapter == null) {
            return;
        }
        List<RequestEntry> items = exploreSectionAdapter.items;
        LinearLayoutManager linearLayoutManager = this.layoutManager;
        int clearTabs = 0;
        int firstVisible = linearLayoutManager == null ? 0 : linearLayoutManager.findFirstCompletelyVisibleItemPosition();
        LinearLayoutManager linearLayoutManager2 = this.layoutManager;
        int lastVisible = linearLayoutManager2 == null ? 0 : linearLayoutManager2.findLastCompletelyVisibleItemPosition();
        int itemCount = exploreSectionAdapter.getItemCount();
        // At the end of the list only the last two items are treated as visible
        IntProgression range = (lastVisible <= 1 || lastVisible != itemCount - 1) ? new IntRange(firstVisible, lastVisible) : new IntRange(lastVisible - 1, lastVisible);
        // Example: with 6 items, first fully visible 3 and last 5, the range becomes 4..5. With
        // last visible 3 out of 6, it stays 3..3.
        int end = range.getLast();
        int start = range.getFirst();
        int tabsVisible = 0;
        // Marks tabsVisible only for an in-bounds row of kind TABS inside the range.
        if (start <= end) {
            int position = start;
            while (true) {
                if (position >= 0 && position < items.size() && items.get(position).kind == ItemType.TABS) {
                    tabsVisible = 1;
                    break;
                }
                if (position == end) {
                    break;
                }
                position++;
            }
        }
        HashSet hashSet = new HashSet();
        Set<String> keys = VideoListPlayerPool.activePlayers.keySet();
        // Player keys begin with the item position followed by '_'
        for (String key : CollectionsKt.toList(keys)) {
            // Keys without '_' or with a non-numeric prefix give no position and are ignored. The
            // key set is copied first, so the loop iterates a snapshot.
            int separator = StringsKt.indexOf(key, '_', 0, false);
            String prefix;
            if (separator == -1) {
                prefix = "";
            } else {
                prefix = key.substring(0, separator);
            }
            Integer keyPosition = StringsKt.toIntOrNull(prefix);
            if (keyPosition != null) {
                int intValue = keyPosition;
                // Prefixes of 100000 or more are not row positions. They only cause every tab
                // row's cache to be cleared when the tab row is out of view. Smaller prefixes
                // outside the range, from 0 up to itemCount - 2, are collected. Example: key "7_3"
                // with range 2..4 collects row 7.
                if (intValue >= 100000) {
                    if (tabsVisible == 0) {
                        clearTabs = 1;
                    }
                } else if ((intValue > end || start > intValue) && intValue >= 0 && intValue < itemCount - 1) {
                    hashSet.add(keyPosition);
                }
            }
        }
        // Each collected row stops all players in its card adapter; positions past the end of
        // items are skipped by getOrNull.
        Iterator it = hashSet.iterator();
        while (it.hasNext()) {
            RequestEntry entry = (RequestEntry) CollectionsKt.getOrNull(items, ((Number) it.next()).intValue());
            if (entry != null) {
                AiContentHolder aiContentHolder = entry.primaryAction;
                if (aiContentHolder != null) {
                    VideoCardAdapter2 videoCardAdapter2 = aiContentHolder.adapter;
                    if (videoCardAdapter2 != null) {
                        videoCardAdapter2.clearAll();
                    }
                }
            }
        }
        if (clearTabs != 0) {
            for (RequestEntry entry : items) {
                if (entry.kind == ItemType.TABS) {
                    AiContentPagerController aiContentPagerController = entry.dismissAction;
                    if (aiContentPagerController != null) {
                        aiContentPagerController.clearCache();
                    }
                }
            }
        }
        // The last adapter position, itemCount - 1, is never resumed here, just as it is never
        // collected for clearing above.
        if (start <= end) {
            while (true) {
                if (start >= 0 && start < itemCount - 1) {
                    RequestEntry entry = (RequestEntry) CollectionsKt.getOrNull(items, start);
                    if (entry != null) {
                        switch (entry.kind) {
                            // A tab row delegates to the page fragment currently shown. It is
                            // looked up by the "f" plus item id tag that ViewPager2's fragment
                            // adapter uses, and nothing happens if the pager has no pages or the
                            // fragment isn't an AiContentFragment.
                            case TABS: {
                                AiContentPagerController aiContentPagerController2 = entry.dismissAction;
                                if (aiContentPagerController2 != null) {
                                    TabPagerAdapter tabPagerAdapter = aiContentPagerController2.pagerAdapter;
                                    AiContentFragment activeFragment = null;
                                    if (!tabPagerAdapter.pages.isEmpty()) {
                                        int currentItem = aiContentPagerController2.binding.viewPager.getCurrentItem();
                                        if (currentItem >= 0 && currentItem < tabPagerAdapter.pages.size()) {
                                            long itemId = tabPagerAdapter.getItemId(currentItem);
                                            Fragment fragment = aiContentPagerController2.fragmentManager.findFragmentByTag("f" + itemId);
                                            if (fragment instanceof AiContentFragment) {
                                                activeFragment = (AiContentFragment) fragment;
                                            }
                                        }
                                    }
                                    if (activeFragment != null) {
                                        activeFragment.updateVisibleItems();
                                    }
                                }
                                break;
                            }
                            default: {
                                // Every other row kind resumes playback through its content
                                // holder, when one is bound.
                                AiContentHolder aiContentHolder2 = entry.primaryAction;
                                if (aiContentHolder2 != null) {
                                    aiContentHolder2.updateVideoPlayback();
                                }
                                break;
                            }
                        }
                    }
                }
                if (start == end) {
                    return;
                }
                start++;
            }
        }
    }
}
