/*
 * Drives one horizontal row of video cards for a page and decides which cards play. bindPage (c)
 * stores the page index, creates a horizontal layout manager and a VideoCardAdapter2 only when
 * missing, submits the items, attaches the scroll listener at most once and posts an
 * ActionRunnable. updateVideoPlayback (a) compares each card position with the completely visible
 * range, then flags cards to play or releases their pooled players, keyed by page index and
 * position. release (b) clears the adapter, detaches the listener and drops the adapter and layout
 * manager, so the next bind builds fresh ones.
 */
package app.explore;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.explore2.ExploreItemListener;
import app.video.card.VideoCardAdapter2;
import mivovia.data.StoreMivoViaBean;
import mivovia.task.VideoListPlayerPool;
import app.alledor.coroutines.ActionRunnable;
import brarovel.ai.alledor.databinding.ItemAiContentBinding;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

public final class AiContentHolder {
    public final String parentTitle;
    public final ArrayList items;
    public final ExploreSectionAdapter.OnCardClickListener callback;
    public ItemAiContentBinding binding;
    /**
     * Set by c and combined with a card position into the player-pool key: page 2, card 3 gives
     * "2_3".
     */
    public int pageIndex;
    public VideoCardAdapter2 adapter;
    public LinearLayoutManager layoutManager;
    public final ScrollListener scrollListener;

    /**
     * Keeps repeated binds from adding the scroll listener twice, and lets b remove it only when
     * it was added.
     */
    public boolean scrollListenerAdded;

    public AiContentHolder(ItemAiContentBinding vb, String parentTitle, ArrayList items, ExploreItemListener callback) {
        this.binding = vb;
        this.parentTitle = parentTitle;
        this.items = items;
        this.callback = callback;
        this.scrollListener = new ScrollListener(this);
    }

    public final void a() {
        LinearLayoutManager linearLayoutManager = this.layoutManager;
        // Without a layout manager both bounds fall back to 0, so only card 0 counts as visible.
        // If RecyclerView finds no completely visible card it returns -1 for both ends, and the
        // range -1..-1 matches no card.
        int first = linearLayoutManager != null ? linearLayoutManager.findFirstCompletelyVisibleItemPosition() : 0;
        LinearLayoutManager linearLayoutManager2 = this.layoutManager;
        int last = linearLayoutManager2 != null ? linearLayoutManager2.findLastCompletelyVisibleItemPosition() : 0;
        IntProgression range = new IntRange(first, last);
        VideoCardAdapter2 videoCardAdapter2 = this.adapter;
        if (videoCardAdapter2 != null) {
            videoCardAdapter2.showBorder = false;
            int i = 0;
            for (Object obj : videoCardAdapter2.items) {
                int i2 = i + 1;
                // The counter only goes negative after int overflow, and then Kotlin's
                // throwIndexOverflow raises.
                if (i >= 0) {
                    StoreMivoViaBean storeMivoViaBean = (StoreMivoViaBean) obj;
                    // A card counts as visible when its position lies inside the range: with range
                    // 1..2, cards 1 and 2 play and every other card stops.
                    boolean z = i <= range.getLast() && range.getFirst() <= i;
                    String str = this.pageIndex + "_" + i;
                    // A visible card that is already flagged but has no prepared player for its
                    // key is refreshed again in the else branch. A hidden card that is already
                    // unflagged has its player released. A card whose flag changes takes the new
                    // value, and is then either refreshed with the "isPlayVideo" payload or has
                    // its player released. A visible, flagged card with a prepared player is left
                    // alone.
                    if (storeMivoViaBean.isPlayVideo != z || !z || VideoListPlayerPool.hasPreparedPlayer(str)) {
                        if (storeMivoViaBean.isPlayVideo == z && !z) {
                            VideoListPlayerPool.INSTANCE.getClass();
                            VideoListPlayerPool.releasePlayer(str);
                        } else if (storeMivoViaBean.isPlayVideo != z) {
                            storeMivoViaBean.isPlayVideo = z;
                            if (z) {
                                videoCardAdapter2.notifyItemChanged(i, "isPlayVideo");
                            } else {
                                VideoListPlayerPool.INSTANCE.getClass();
                                VideoListPlayerPool.releasePlayer(str);
                            }
                        }
                    } else {
                        videoCardAdapter2.notifyItemChanged(i, "isPlayVideo");
                    }
                    i = i2;
                } else {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
            }
        }
    }

    public final void b() {
        VideoCardAdapter2 videoCardAdapter2 = this.adapter;
        if (videoCardAdapter2 != null) {
            // The adapter clears its own state before this holder drops it.
            videoCardAdapter2.clearAll();
        }
        if (this.scrollListenerAdded) {
            this.binding.rvAiContent.removeOnScrollListener(this.scrollListener);
            this.scrollListenerAdded = false;
        }
        // Nulling both fields makes the next c build a new layout manager and adapter and attach
        // them again.
        this.adapter = null;
        this.layoutManager = null;
    }

    /** Plays the completely visible videos and releases the players of the others (a). */
    public final void updateVideoPlayback() {
        a();
    }

    /** Clears the video adapter's players and detaches the scroll listener (b). */
    public final void release() {
        b();
    }

    /** Shows the videos of the page at this position (c). */
    public final void bindPage(int position) {
        c(position);
    }

    public final void c(int i) {
        this.pageIndex = i;
        if (this.layoutManager == null) {
            // Orientation 0 with no reversal lays the cards out horizontally from the start edge.
            this.layoutManager = new LinearLayoutManager(this.binding.rvAiContent.getContext(), 0, false);
        }
        VideoCardAdapter2 videoCardAdapter2 = this.adapter;
        if (videoCardAdapter2 == null) {
            videoCardAdapter2 = new VideoCardAdapter2(i, true);
            this.adapter = videoCardAdapter2;
            this.binding.rvAiContent.setAdapter(videoCardAdapter2);
        } else {
            // A reused adapter only gets its group id moved to the new page; its items are
            // replaced just below.
            videoCardAdapter2.groupId = i;
        }
        VideoCardAdapter2 videoCardAdapter22 = this.adapter;
        if (videoCardAdapter22 != null) {
            videoCardAdapter22.submitList(this.items);
        }
        VideoCardAdapter2 videoCardAdapter23 = this.adapter;
        if (videoCardAdapter23 != null) {
            // A new listener on every bind carries the current page index, so clicks report the
            // page the row now shows.
            videoCardAdapter23.itemClickListener = new CardClickListener(this, i);
        }
        RecyclerView recyclerView = this.binding.rvAiContent;
        recyclerView.setLayoutManager(this.layoutManager);
        if (!this.scrollListenerAdded) {
            recyclerView.addOnScrollListener(this.scrollListener);
            this.scrollListenerAdded = true;
        }
        // Queued on the view's message queue, so it runs after this bind returns and not inside
        // it.
        this.binding.rvAiContent.post(new ActionRunnable(this, 1));
    }
}
