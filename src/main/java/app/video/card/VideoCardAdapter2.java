/*
 * Adapter for one group of horizontally scrolling video cards. Each full bind pads the first and
 * last card and sizes the container from lazily computed pixel values chosen by needImageCount. It
 * then hands the bean to VideoCardViewHolder with groupId and position. Payload binds also record
 * the holder in boundHolders, which clearAll walks after releasing every pool key with the group
 * prefix. Detaching a card that is no longer visible on screen releases its player.
 */
package app.video.card;

import kotlin.Lazy;

import mivovia.data.StoreMivoViaBean;
import mivovia.task.VideoListPlayerPool;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.video.loading.VideoCardViewHolder;

import adapter.BaseListAdapter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import brarovel.ai.alledor.databinding.ItemVideoCardBinding;

import kotlin.LazyKt;

/**
 * 横向视频卡片适配器：按所需图片数量设置卡片尺寸，首尾卡片加边距。
 * 以 "{groupId}_{position}" 为 key 记录绑定过的卡片，用于释放对应的播放器。
 */
public final class VideoCardAdapter2 extends BaseListAdapter {


    /**
     * Each Lazy computes its pixel value once, on first use in a bind, from the adapter's context
     * rather than in the constructor.
     */
    public final Lazy edgePadding;

    /**
     * The wide values apply when needImageCount is 1 and the narrow values otherwise.
     * narrowCardWidth comes from CoverHeightProvider (152dp) and wideCardWidth from
     * CoverWidthProvider (120dp).
     */
    public final Lazy wideCardWidth;
    public final Lazy wideCardHeight;
    public final Lazy narrowCardWidth;
    public final Lazy narrowCardHeight;

    /**
     * This map is filled only in onBindItemPayloads. Rebinding the same position replaces the
     * earlier holder under that key.
     */
    public final HashMap<String, VideoCardViewHolder> boundHolders = new HashMap<>();

    /**
     * Copied into every holder's playbackDisabled on each bind, so a change applies on the next
     * rebind.
     */
    public boolean showBorder;
    /**
     * groupId is mutable, so keys recorded before a change keep the old prefix.
     */
    public int groupId;
    public final boolean fitWidth;

    public VideoCardAdapter2(int groupId, boolean fitWidth) {
        super(0);
        this.groupId = groupId;
        this.fitWidth = fitWidth;
        wideCardWidth = LazyKt.lazy(new CoverWidthProvider(this));
        narrowCardWidth = LazyKt.lazy(new CoverHeightProvider(this));
        wideCardHeight = LazyKt.lazy(new CardDimenProvider(this, 150f));
        narrowCardHeight = LazyKt.lazy(new CardDimenProvider(this, 114f));
        edgePadding = LazyKt.lazy(new CardDimenProvider(this, 12f));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateItemView(Context context, ViewGroup parent, int viewType) {
        ItemVideoCardBinding inflate = ItemVideoCardBinding.inflate(LayoutInflater.from(context), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new VideoCardViewHolder(inflate, false, 6);
    }

    @Override
    public final void onBindItem(RecyclerView.ViewHolder holder, int position, Object item) {
        VideoCardViewHolder vh = (VideoCardViewHolder) holder;
        StoreMivoViaBean video = (StoreMivoViaBean) item;
        if (video == null) {
            return;
        }
        int total = getItemCount();
        // In a one-item list position 0 matches first, so that card gets only the left padding.
        if (position == 0) {
            vh.itemView.setPadding(((Number) edgePadding.getValue()).intValue(), 0, 0, 0);
        } else if (position == total - 1) {
            vh.itemView.setPadding(0, 0, ((Number) edgePadding.getValue()).intValue(), 0);
        } else {
            vh.itemView.setPadding(0, 0, 0, 0);
        }
        // 单图与多图视频走不同的卡片尺寸
        View container = vh.binding.container;
        Intrinsics.checkNotNullExpressionValue(container, "container");
        int imageCount = video.needImageCount;
        int width;
        if (imageCount == 1) {
            width = ((Number) wideCardWidth.getValue()).intValue();
        } else {
            width = ((Number) narrowCardWidth.getValue()).intValue();
        }
        int height;
        if (imageCount == 1) {
            height = ((Number) wideCardHeight.getValue()).intValue();
        } else {
            height = ((Number) narrowCardHeight.getValue()).intValue();
        }
        ViewGroup.LayoutParams lp = container.getLayoutParams();
        // fitWidth rescales multi-image cards to the wide height while keeping their ratio. For
        // example, 400×300 with a wide height of 390 becomes 520×390, since 400/300×390 = 520; the
        // result is truncated to an int.
        if (fitWidth && imageCount > 1) {
            // 多图卡片按单图卡片的高度等比缩放
            lp.height = ((Number) wideCardHeight.getValue()).intValue();
            lp.width = (int) (width * 1.0F / height * ((Number) wideCardHeight.getValue()).intValue());
        } else {
            lp.width = width;
            lp.height = height;
        }
        container.setLayoutParams(lp);
        vh.playbackDisabled = showBorder;
        vh.bindWithTitles(video, groupId, position);
    }

    @Override
    public final void onBindItemPayloads(RecyclerView.ViewHolder holder, int position, Object item, List payloads) {
        VideoCardViewHolder vh = (VideoCardViewHolder) holder;
        StoreMivoViaBean video = (StoreMivoViaBean) item;
        vh.playbackDisabled = showBorder;
        // Empty payloads take the full path with padding and sizing. Non-empty payloads call the
        // holder's bindItem only.
        if (payloads.isEmpty()) {
            onBindItem(vh, position, video);
        } else {
            vh.bindItem(video, groupId, position);
        }
        // The holder is recorded after both kinds of bind, for example under "3_5" for group 3,
        // position 5.
        String key = groupId + "_" + position;
        boundHolders.put(key, vh);
    }

    /**
     * 清理本 adapter 下所有 key（{groupId}_* 前缀）的播放器，并释放绑定过的 holder 引用。
     */
    public final void clearAll() {
        VideoListPlayerPool pool = VideoListPlayerPool.INSTANCE;
        String prefix = groupId + "_";
        pool.getClass();
        // Releases every pool key starting with the prefix: "3_" matches "3_0" and "3_12" but not
        // "31_0".
        VideoListPlayerPool.releasePlayersByPrefix(prefix);
        Iterable values = boundHolders.values();
        Intrinsics.checkNotNullExpressionValue(values, "<get-values>(...)");
        Iterator it = values.iterator();
        // Each holder's currentKey is also released, which covers keys outside the prefix, such as
        // ones bound before groupId changed.
        while (it.hasNext()) {
            VideoCardViewHolder holder = (VideoCardViewHolder) it.next();
            String s = holder.currentKey;
            if (s != null) {
                VideoListPlayerPool.INSTANCE.getClass();
                VideoListPlayerPool.releasePlayer(s);
            }
        }
        // Clearing drops the holder references; later payload binds fill the map again.
        boundHolders.clear();
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof VideoCardViewHolder) {
            View itemView = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            Rect rect = new Rect();
            // The player is released only when no part of the card is visible on screen:
            // getGlobalVisibleRect returns false or an empty rectangle. Cards still partly visible
            // keep their player.
            if (!itemView.getGlobalVisibleRect(rect) || rect.width() <= 0 || rect.height() <= 0) {
                String key = ((VideoCardViewHolder) holder).currentKey;
                if (key != null) {
                    VideoListPlayerPool.INSTANCE.getClass();
                    VideoListPlayerPool.releasePlayer(key);
                }
            }
        }
    }
}
