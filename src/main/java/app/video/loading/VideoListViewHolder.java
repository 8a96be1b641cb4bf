/*
 * Holder for one titled row of video cards, a horizontal RecyclerView fed by VideoCardAdapter2. It
 * decides which cards may play: only items fully visible in the row get isPlayVideo set and a
 * rebind, while every other item's player under key "row_index" is released. This check runs on
 * each bind and whenever the row stops scrolling, and stopAllPlayback turns every card off. The
 * layout manager, adapter and scroll listener are created once and reused when the holder is
 * recycled.
 */
package app.video.loading;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.InterstitialAdListener;

import app.video.card.VideoCardAdapter2;

import mivovia.data.MivoViaStyleSet;
import mivovia.data.StoreMivoViaBean;

import java.util.Iterator;

import mivovia.task.VideoListPlayerPool;

import kotlin.jvm.internal.Intrinsics;

import brarovel.ai.alledor.mivovia.activity.MivoViaActivity;
import brarovel.ai.alledor.databinding.ItemVideoListBinding;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

public final class VideoListViewHolder extends RecyclerView.ViewHolder {

    public final ItemVideoListBinding binding;

    /**
     * Created on the first bind; later binds only update its groupId and list.
     */
    public VideoCardAdapter2 adapter;

    public LinearLayoutManager layoutManager;

    public final RecyclerView.OnScrollListener scrollListener;
    /**
     * Keeps the scroll listener from being added again when the holder is rebound.
     */
    public boolean scrollListenerAdded;

    public VideoListViewHolder(ItemVideoListBinding itemVideoListBinding) {
        super(itemVideoListBinding.getRoot());
        this.binding = itemVideoListBinding;
        this.scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                // State 0 is SCROLL_STATE_IDLE, so playback is reassigned only after a scroll
                // settles, not on every frame.
                if (newState == 0) {
                    VideoListViewHolder.this.updatePlayback();
                }
            }
        };
    }

    public final void bind(MivoViaStyleSet mivoViaStyleSet, MivoViaActivity.OnVideoClickListener callback) {
        if (mivoViaStyleSet == null) {
            return;
        }
        ItemVideoListBinding itemVideoListBinding = this.binding;
        Context context = itemVideoListBinding.getRoot().getContext();
        itemVideoListBinding.tvListTitle.setText(mivoViaStyleSet.getTitle());
        if (this.layoutManager == null) {
            // Orientation 0 is horizontal, not reversed.
            this.layoutManager = new LinearLayoutManager(context, 0, false);
        }
        VideoCardAdapter2 currentAdapter = this.adapter;
        if (currentAdapter == null) {
            // The row's adapter position becomes the groupId, the first part of each card key.
            VideoCardAdapter2 videoCardAdapter2 = new VideoCardAdapter2(getBindingAdapterPosition(), false);
            this.adapter = videoCardAdapter2;
            itemVideoListBinding.rvVideo.setAdapter(videoCardAdapter2);
        } else {
            // A recycled holder may now sit at another position, so groupId is refreshed to keep
            // the card keys in step.
            currentAdapter.groupId = getBindingAdapterPosition();
        }
        VideoCardAdapter2 videoCardAdapter22 = this.adapter;
        if (videoCardAdapter22 != null) {
            videoCardAdapter22.submitList(mivoViaStyleSet.styles);
        }
        VideoCardAdapter2 videoCardAdapter23 = this.adapter;
        if (videoCardAdapter23 != null) {
            // Replaced on every bind so clicks refer to the current style set and callback.
            videoCardAdapter23.itemClickListener = new InterstitialAdListener(mivoViaStyleSet, callback, this);
        }
        RecyclerView recyclerView = itemVideoListBinding.rvVideo;
        recyclerView.setLayoutManager(this.layoutManager);
        if (!this.scrollListenerAdded) {
            recyclerView.addOnScrollListener(this.scrollListener);
            this.scrollListenerAdded = true;
        }
        updatePlayback();
    }

    /**
     * Marks every item as not playing, asks the adapter to rebind it with the "isPlayVideo"
     * payload, and releases its pooled player. Keys here use the adapter's groupId, while
     * updatePlayback uses getBindingAdapterPosition; both give the same key once bind has set
     * groupId for the current position.
     */
    public final void stopAllPlayback() {
        VideoCardAdapter2 videoCardAdapter2 = this.adapter;
        if (videoCardAdapter2 != null) {
            Iterable items = videoCardAdapter2.items;
            if (items != null) {
                int index = 0;
                for (Object next : items) {
                    int nextIndex = index + 1;
                    // This check only guards against int overflow of the index on extremely long
                    // lists.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    StoreMivoViaBean storeMivoViaBean = (StoreMivoViaBean) next;
                    String key = videoCardAdapter2.groupId + "_" + index;
                    storeMivoViaBean.isPlayVideo = false;
                    RecyclerView.Adapter listAdapter = this.adapter;
                    if (listAdapter != null) {
                        listAdapter.notifyItemChanged(index, "isPlayVideo");
                    }
                    VideoListPlayerPool videoListPlayerPool = VideoListPlayerPool.INSTANCE;
                    videoListPlayerPool.getClass();
                    VideoListPlayerPool.releasePlayer(key);
                    index = nextIndex;
                }
            }
        }
    }

    /**
     * Enables playback for items fully visible in the row and releases the players of all others.
     */
    public final void updatePlayback() {
        LinearLayoutManager linearLayoutManager = this.layoutManager;
        // With no completely visible item the layout manager returns -1 for both ends, so the
        // range -1..-1 matches nothing and all players are released; without a layout manager the
        // range is 0..0 and only the first item is enabled.
        int firstVisible = linearLayoutManager != null ? linearLayoutManager.findFirstCompletelyVisibleItemPosition() : 0;
        LinearLayoutManager linearLayoutManager2 = this.layoutManager;
        int lastVisible = linearLayoutManager2 != null ? linearLayoutManager2.findLastCompletelyVisibleItemPosition() : 0;
        IntProgression visibleRange = new IntRange(firstVisible, lastVisible);
        VideoCardAdapter2 videoCardAdapter2 = this.adapter;
        if (videoCardAdapter2 != null) {
            Iterator<? extends StoreMivoViaBean> iterator = videoCardAdapter2.items.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                StoreMivoViaBean storeMivoViaBean = (StoreMivoViaBean) next;
                // Example: first 1 and last 3 enable items 1, 2 and 3; item 0 and items from 4 on
                // are released.
                boolean visible = index <= visibleRange.getLast() && visibleRange.getFirst() <= index;
                String key = getBindingAdapterPosition() + "_" + index;
                storeMivoViaBean.isPlayVideo = visible;
                if (visible) {
                    // Visible items are rebound with a payload so the card holder starts its
                    // player; hidden ones are released without a rebind.
                    videoCardAdapter2.notifyItemChanged(index, "isPlayVideo");
                } else {
                    VideoListPlayerPool videoListPlayerPool = VideoListPlayerPool.INSTANCE;
                    videoListPlayerPool.getClass();
                    VideoListPlayerPool.releasePlayer(key);
                }
                index = nextIndex;
            }
        }
    }
}
