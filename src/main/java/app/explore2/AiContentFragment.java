/*
 * Shows a grid of video cards and plays only the cards that sit fully on screen. The adapter, grid
 * layout manager and player-key prefix are built lazily on first use and then reused, so one
 * layout manager serves every view this fragment creates. updateVisibleItems alone decides which
 * cards play; it is posted once the view is set up, and it runs again whenever scrolling comes to
 * rest and on resume. Players live in the shared VideoListPlayerPool under keys made of the prefix
 * plus an adapter position, and all players under this fragment's prefix are released on pause and
 * when the view is destroyed.
 */
package app.explore2;

import android.graphics.Rect;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;

import mivovia.data.StoreMivoViaBean;
import mivovia.task.VideoListPlayerPool;
import app.referrer.ReferrerInitTask;
import app.ui.misc.NetworkUtils;
import app.ui.misc.ToastHelper;
import app.video.card.VideoCardAdapter;
import cloud.talbetia.task.StoreLazyFactoryG;
import strings.StringDecoder;
import brarovel.ai.alledor.activity.AiFiltersProvider;
import brarovel.ai.alledor.activity.SavedWindowFlagTask;
import brarovel.ai.alledor.mivovia.activity.MivoViaCreateActivity;
import brarovel.ai.alledor.mivovia.activity.MivoViaPromptActivity;
import brarovel.ai.alledor.databinding.ItemRvBinding;
import brarovel.ai.alledor.vm.NoViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

public final class AiContentFragment extends BaseFragment<ItemRvBinding, NoViewModel> {
    /**
     * Held as a plain Object and copied into items, as a Collection of beans, only when items is
     * still empty at view creation.
     */
    public Object videoList;
    public final Lazy lazyContext;
    public final Lazy lazyHelper;
    public final Lazy lazyFilters;
    /**
     * Prefix for pool keys: the card at position 7 uses the prefix followed by "7", and the whole
     * prefix is released at once on pause and on view destruction.
     */
    public final Lazy lazyKeyPrefix;
    public final Lazy lazyAdapter;
    public final Lazy lazyLayoutManager;
    /**
     * The list handed to the adapter; it outlives the view, so a rebuilt view shows the same cards
     * without reading videoList again.
     */
    public ArrayList<StoreMivoViaBean> items;
    public final RecyclerView.OnScrollListener scrollListener;

    public AiContentFragment() {
        SavedWindowFlagTask savedWindowFlagTask = new SavedWindowFlagTask(this, 1);
        this.lazyContext = LazyKt.lazy(savedWindowFlagTask);
        this.lazyHelper = this.lazyContext;
        AiFiltersProvider aiFiltersProvider = new AiFiltersProvider(this, 1);
        this.lazyFilters = LazyKt.lazy(aiFiltersProvider);
        StoreLazyFactoryG storeLazyFactoryG = new StoreLazyFactoryG(this, 1);
        this.lazyKeyPrefix = LazyKt.lazy(storeLazyFactoryG);
        ReferrerInitTask referrerInitTask = new ReferrerInitTask(this, 1);
        this.lazyAdapter = LazyKt.lazy(referrerInitTask);
        GridLayoutFactory layoutFactory = new GridLayoutFactory(this);
        this.lazyLayoutManager = LazyKt.lazy(layoutFactory);
        this.items = new ArrayList<>();
        this.scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                super.onScrollStateChanged(recyclerView, newState);
                // State 0 is the idle state, so visibility is recomputed only when scrolling comes
                // to rest.
                if (newState == 0) {
                    AiContentFragment.this.updateVisibleItems();
                }
            }
        };
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        ((ItemRvBinding) getBinding()).rvAiContent.removeOnScrollListener(this.scrollListener);
        // The layout manager is kept for the next view, so the old list lets go of it.
        ((ItemRvBinding) getBinding()).rvAiContent.setLayoutManager(null);
        // Releasing by prefix frees the players for every position, including cards that have
        // already scrolled away.
        VideoListPlayerPool videoListPlayerPool = VideoListPlayerPool.INSTANCE;
        VideoListPlayerPool.releasePlayersByPrefix((String) this.lazyKeyPrefix.getValue());
    }

    @Override
    public final void onPause() {
        super.onPause();
        VideoListPlayerPool videoListPlayerPool = VideoListPlayerPool.INSTANCE;
        // The cards keep isPlayVideo set while their players are dropped; if the pool then reports
        // no prepared player, onResume's pass rebinds those cards and playback comes back.
        VideoListPlayerPool.releasePlayersByPrefix((String) this.lazyKeyPrefix.getValue());
    }

    @Override
    public final void onResume() {
        super.onResume();
        updateVisibleItems();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Unit 1 is dip, so 12 dp is 12 px at density 1 and 36 px at density 3; the decoration
        // below captures this value.
        final int spacing = (int) TypedValue.applyDimension(1, 12.0f, getHostActivity().getResources().getDisplayMetrics());
        ((ItemRvBinding) getBinding()).rvAiContent.setLayoutManager((GridLayoutManager) this.lazyLayoutManager.getValue());
        ((ItemRvBinding) getBinding()).rvAiContent.setAdapter(getAdapter());
        ((ItemRvBinding) getBinding()).rvAiContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public final void getItemOffsets(Rect outRect, View view2, RecyclerView parent, RecyclerView.State state) {
                Intrinsics.checkNotNullParameter(outRect, "outRect");
                Intrinsics.checkNotNullParameter(view2, "view");
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(state, "state");
                int childAdapterPosition = parent.getChildAdapterPosition(view2);
                // A view being removed has no adapter position (-1) and gets no offsets.
                if (childAdapterPosition != -1) {
                    int spanCount = ((GridLayoutManager) AiContentFragment.this.lazyLayoutManager.getValue()).getSpanCount();
                    int itemCount = state.getItemCount();
                    // Groups are position divided by span count: with 2 spans and 5 items,
                    // positions 0 and 1 form group 0 and get the left offset, and position 4 forms
                    // group (5-1)/2 = 2, the last group, and gets the right offset; with 4 items,
                    // group 1 holds positions 2 and 3.
                    int columnIndex = childAdapterPosition / spanCount;
                    int lastColumnIndex = (itemCount - 1) / spanCount;
                    int i = spacing;
                    // outer spacing only before the first and after the last column
                    if (columnIndex == 0) {
                        outRect.left = i;
                    }
                    if (columnIndex == lastColumnIndex) {
                        outRect.right = i;
                    }
                }
            }
        });
        // A non-empty list from an earlier view is kept as it is; videoList only seeds the first
        // fill.
        if (this.items.isEmpty()) {
            Object savedItems = this.videoList;
            if (savedItems != null) {
                this.items = new ArrayList<>((Collection) savedItems);
            }
        }
        getAdapter().submitList(this.items);
        ((ItemRvBinding) getBinding()).rvAiContent.addOnScrollListener(this.scrollListener);
        getAdapter().clickListener = new VideoCardAdapter.OnCardClickListener() {
            @Override
            public final void onCardClick(StoreMivoViaBean item) {
                Intrinsics.checkNotNullParameter(item, "item");
                BaseFragment fragment = AiContentFragment.this;
                // With no network a toast is shown and nothing opens; cards with an empty
                // styleName are ignored.
                if (!NetworkUtils.isNetworkAvailable(fragment.getHostActivity())) {
                    ToastHelper.showToastResource(2131886580);
                } else if (item.styleName.length() != 0) {
                    // Photo-live custom cards open the prompt screen first; every other card goes
                    // straight to the create screen.
                    if (item.isPhotoLiveCustom()) {
                        int i = MivoViaPromptActivity.sentinel;
                        MivoViaPromptActivity.Starter.start(fragment.getHostActivity(), item);
                        return;
                    }
                    int i2 = MivoViaCreateActivity.sentinel;
                    MivoViaCreateActivity.Starter.start(fragment.getHostActivity(), item);
                }
            }
        };
        ((ItemRvBinding) getBinding()).rvAiContent.post(this::updateVisibleItems);
    }

    @Override
    public final String getLogTag() {
        return StringDecoder.decode("", "");
    }

    /**
     * The Lazy holder builds the adapter once and returns that same instance on every call.
     */
    public final VideoCardAdapter getAdapter() {
        return (VideoCardAdapter) this.lazyAdapter.getValue();
    }

    // plays the cards that are fully visible and releases the players of the others
    public final void updateVisibleItems() {
        // Skips the work when the fragment is detached or has no view, as happens when a posted or
        // scroll callback arrives after onDestroyView.
        if (isAdded() && getView() != null) {
            if (!getAdapter().items.isEmpty()) {
                int findFirstCompletelyVisibleItemPosition = ((GridLayoutManager) this.lazyLayoutManager.getValue()).findFirstCompletelyVisibleItemPosition();
                int findLastCompletelyVisibleItemPosition = ((GridLayoutManager) this.lazyLayoutManager.getValue()).findLastCompletelyVisibleItemPosition();
                // Both lookups return -1 when no card is fully visible, for example before the
                // first layout, and then no player state changes.
                if (findFirstCompletelyVisibleItemPosition != -1 && findLastCompletelyVisibleItemPosition != -1) {
                    IntProgression intRange = new IntRange(findFirstCompletelyVisibleItemPosition, findLastCompletelyVisibleItemPosition);
                    int i = 0;
                    for (Object obj : getAdapter().items) {
                        int nextIndex = i + 1;
                        // This is Kotlin's indexed-loop guard; the index would only turn negative
                        // after an int overflow.
                        if (i < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        StoreMivoViaBean item = (StoreMivoViaBean) obj;
                        // Cards with an empty styleName never get a player and are skipped.
                        if (item.styleName.length() != 0) {
                            // With a visible range of 2..5, position 4 gives true and position 7
                            // gives false.
                            boolean z = i <= intRange.getLast() && intRange.getFirst() <= i;
                            String str = "" + (String) this.lazyKeyPrefix.getValue() + i;
                            boolean isVideoVisibleAndReady = item.isPlayVideo == z;
                            // A card already marked as playing but with no prepared player in the
                            // pool, as after onPause, is rebound so that its player gets prepared
                            // again.
                            if (isVideoVisibleAndReady && z && !VideoListPlayerPool.hasPreparedPlayer(str)) {
                                getAdapter().notifyItemChanged(i, StringDecoder.decode("", ""));
                            } else if (item.isPlayVideo != z) {
                                item.isPlayVideo = z;
                                if (z) {
                                    getAdapter().notifyItemChanged(i, StringDecoder.decode("", ""));
                                } else {
                                    VideoListPlayerPool videoListPlayerPool = VideoListPlayerPool.INSTANCE;
                                    VideoListPlayerPool.releasePlayer(str);
                                }
                            }
                        }
                        i = nextIndex;
                    }
                }
            }
        }
    }
}
