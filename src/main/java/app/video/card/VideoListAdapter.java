/*
 * Outer list adapter whose rows are VideoListViewHolder instances, each bound to a MivoViaStyleSet
 * and the shared callback. Attaching adds a row to boundHolders, and detaching or recycling
 * removes it. Both detach and recycle stop all playback in a row that has an inner adapter.
 * Recycling also removes the row's scroll listener and clears its inner adapter and layout
 * manager.
 */
package app.video.card;

import mivovia.data.MivoViaStyleSet;
import mivovia.data.StoreMivoViaBean;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.video.loading.VideoListViewHolder;

import adapter.BaseListAdapter;

import java.util.LinkedHashSet;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import brarovel.ai.alledor.mivovia.activity.MivoViaActivity;
import brarovel.ai.alledor.databinding.ItemVideoListBinding;

/**
 * 视频列表适配器。
 *
 * <p>列表项视图为 {@link VideoListViewHolder}（内含横向视频卡片 RecyclerView），
 * 生命周期（附着、脱离、回收）各有处理。
 */
public final class VideoListAdapter extends BaseListAdapter {

    /** 横向视频条目点击回调。 */
    public interface OnVideoSelectedListener {
        void onVideoSelected(StoreMivoViaBean video);
    }

    /**
     * Passed as-is into every row bind, so a value assigned later reaches only rows bound
     * afterwards.
     */
    public MivoViaActivity.VideoListCallback callback;

    /**
     * Holds only currently attached rows, in attach order. Adding the same row twice keeps a
     * single entry.
     */
    public final LinkedHashSet<RecyclerView.ViewHolder> boundHolders = new LinkedHashSet<>();

    public VideoListAdapter() {
        super(0);
    }

    @Override
    public final void onBindItem(RecyclerView.ViewHolder holder, int position, Object item) {
        ((VideoListViewHolder) holder).bind((MivoViaStyleSet) item, callback);
    }

    @Override
    public final void onBindItemPayloads(RecyclerView.ViewHolder holder, int position, Object item, List payloads) {
        VideoListViewHolder videoListViewHolder = (VideoListViewHolder) holder;
        MivoViaStyleSet mivoViaStyleSet = (MivoViaStyleSet) item;
        // Both branches end in the same holder bind; empty payloads just pass through onBindItem
        // first.
        if (!payloads.isEmpty()) {
            videoListViewHolder.bind(mivoViaStyleSet, callback);
            return;
        }
        onBindItem(videoListViewHolder, position, mivoViaStyleSet);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateItemView(Context context, ViewGroup parent, int viewType) {
        ItemVideoListBinding inflate = ItemVideoListBinding.inflate(LayoutInflater.from(context), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new VideoListViewHolder(inflate);
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The superclass handles the attach first, then the row is tracked.
        super.onViewAttachedToWindow(holder);
        if (holder instanceof VideoListViewHolder) {
            this.boundHolders.add(holder);
        }
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof VideoListViewHolder) {
            this.boundHolders.remove(holder);
            VideoListViewHolder listHolder = (VideoListViewHolder) holder;
            // Rows without an inner adapter have no playback to stop.
            if (listHolder.adapter != null) {
                listHolder.stopAllPlayback();
            }
        }
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof VideoListViewHolder) {
            this.boundHolders.remove(holder);
            VideoListViewHolder listHolder = (VideoListViewHolder) holder;
            if (listHolder.adapter != null) {
                listHolder.stopAllPlayback();
                // The flag ensures the listener is removed only when it was added, and it is reset
                // to match the removal.
                if (listHolder.scrollListenerAdded) {
                    listHolder.binding.rvVideo.removeOnScrollListener(listHolder.scrollListener);
                    listHolder.scrollListenerAdded = false;
                }
                // These are cleared only after stopAllPlayback has run with the adapter still set.
                listHolder.adapter = null;
                listHolder.layoutManager = null;
            }
        }
        // The superclass recycle runs last, after the row has been stripped.
        super.onViewRecycled(holder);
    }
}
