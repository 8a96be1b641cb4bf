package app.explore;

import androidx.recyclerview.widget.RecyclerView;

/** When the video row of an explore page stops scrolling, the fully shown cards play and the others stop. */
public final class ScrollListener extends RecyclerView.OnScrollListener {
    public final AiContentHolder holder;

    public ScrollListener(AiContentHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            holder.a();
        }
    }
}
