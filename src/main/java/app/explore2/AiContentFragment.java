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

public final class AiContentFragment extends BaseFragment<ItemRvBinding, NoViewModel> {
    public Object savedItems;
    public final a8.n_2 lazyContext;
    public final a8.n_2 lazyFilters;
    public final a8.n_2 lazyKeyPrefix;
    public final a8.n_2 lazyAdapter;
    public final a8.n_2 lazyLayoutManager;
    public ArrayList<StoreMivoViaBean> items;
    public final RecyclerView.OnScrollListener scrollListener;

    public AiContentFragment() {
        SavedWindowFlagTask savedWindowFlagTask = new SavedWindowFlagTask(this, 1);
        this.lazyContext = new a8.n_2<>(savedWindowFlagTask);
        AiFiltersProvider aiFiltersProvider = new AiFiltersProvider(this, 1);
        this.lazyFilters = new a8.n_2<>(aiFiltersProvider);
        StoreLazyFactoryG storeLazyFactoryG = new StoreLazyFactoryG(this, 1);
        this.lazyKeyPrefix = new a8.n_2<>(storeLazyFactoryG);
        ReferrerInitTask referrerInitTask = new ReferrerInitTask(this, 1);
        this.lazyAdapter = new a8.n_2<>(referrerInitTask);
        AiContentLayoutFactory layoutFactory = new AiContentLayoutFactory(this);
        this.lazyLayoutManager = new a8.n_2<>(layoutFactory);
        this.items = new ArrayList<>();
        this.scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                q8.j_2.e(recyclerView, "recyclerView");
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == 0) {
                    AiContentFragment.this.updateVisibleItems();
                }
            }
        };
    }

    @Override
    public final void G0() {
        super.G0();
        ((ItemRvBinding) getBinding()).rvAiContent.removeOnScrollListener(this.scrollListener);
        VideoListPlayerPool videoListPlayerPool = VideoListPlayerPool.INSTANCE;
        VideoListPlayerPool.releasePlayersByPrefix((String) this.lazyKeyPrefix.getValue());
    }

    @Override
    public final void K0() {
        super.K0();
        VideoListPlayerPool videoListPlayerPool = VideoListPlayerPool.INSTANCE;
        VideoListPlayerPool.releasePlayersByPrefix((String) this.lazyKeyPrefix.getValue());
    }

    @Override
    public final void L0() {
        super.L0();
        updateVisibleItems();
    }

    @Override
    public final void P0(View view, Bundle savedInstanceState) {
        q8.j_2.e(view, "view");
        super.P0(view, savedInstanceState);
        final int spacing = (int) TypedValue.applyDimension(1, 12.0f, getHostActivity().getResources().getDisplayMetrics());
        ((ItemRvBinding) getBinding()).rvAiContent.setLayoutManager((GridLayoutManager) this.lazyLayoutManager.getValue());
        ((ItemRvBinding) getBinding()).rvAiContent.setAdapter(getAdapter());
        ((ItemRvBinding) getBinding()).rvAiContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public final void getItemOffsets(Rect outRect, View view2, RecyclerView parent, RecyclerView.State state) {
                q8.j_2.e(outRect, "outRect");
                q8.j_2.e(view2, "view");
                q8.j_2.e(parent, "parent");
                q8.j_2.e(state, "state");
                int childAdapterPosition = parent.getChildAdapterPosition(view2);
                if (childAdapterPosition != -1) {
                    int spanCount = ((GridLayoutManager) AiContentFragment.this.lazyLayoutManager.getValue()).b;
                    int itemCount = state.b();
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
        if (this.items.isEmpty()) {
            Object savedItems = this.savedItems;
            if (savedItems != null) {
                this.items = new ArrayList<>((Collection) savedItems);
            }
        }
        getAdapter().R(this.items);
        ((ItemRvBinding) getBinding()).rvAiContent.addOnScrollListener(this.scrollListener);
        getAdapter().clickListener = new VideoCardAdapter.OnCardClickListener() {
            @Override
            public final void onCardClick(StoreMivoViaBean item) {
                q8.j_2.e(item, "item");
                BaseFragment fragment = AiContentFragment.this;
                if (!NetworkUtils.isNetworkAvailable(fragment.getHostActivity())) {
                    ToastHelper.showToastResource(2131886580);
                } else if (item.styleName.length() != 0) {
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

    public final VideoCardAdapter getAdapter() {
        return (VideoCardAdapter) this.lazyAdapter.getValue();
    }

    // plays the cards that are fully visible and releases the players of the others
    public final void updateVisibleItems() {
        if (v0() && W != null) {
            if (!getAdapter().s.isEmpty()) {
                int findFirstCompletelyVisibleItemPosition = ((GridLayoutManager) this.lazyLayoutManager.getValue()).findFirstCompletelyVisibleItemPosition();
                int findLastCompletelyVisibleItemPosition = ((GridLayoutManager) this.lazyLayoutManager.getValue()).findLastCompletelyVisibleItemPosition();
                if (findFirstCompletelyVisibleItemPosition != -1 && findLastCompletelyVisibleItemPosition != -1) {
                    v8.a_2 intRange = new v8.c_2(findFirstCompletelyVisibleItemPosition, findLastCompletelyVisibleItemPosition, 1);
                    int i = 0;
                    for (Object obj : getAdapter().s) {
                        int nextIndex = i + 1;
                        if (i < 0) {
                            b8.k_2.o();
                            throw null;
                        }
                        StoreMivoViaBean item = (StoreMivoViaBean) obj;
                        if (item.styleName.length() != 0) {
                            boolean z = i <= intRange.t && intRange.s <= i;
                            String str = "" + (String) this.lazyKeyPrefix.getValue() + i;
                            boolean isVideoVisibleAndReady = item.isPlayVideo == z;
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
