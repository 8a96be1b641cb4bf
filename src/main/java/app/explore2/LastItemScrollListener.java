/*
 * Scroll listener that sets ExploreFragment2.isScrolling to whether the adapter's last item is
 * completely visible, recomputed after every scroll.
 */
package app.explore2;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseListAdapter;

public final class LastItemScrollListener extends RecyclerView.OnScrollListener {
    public final ExploreFragment2 fragment;

    public LastItemScrollListener(ExploreFragment2 exploreFragment2) {
        this.fragment = exploreFragment2;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        super.onScrollStateChanged(recyclerView, i);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        super.onScrolled(recyclerView, i, i2);
        LinearLayoutManager linearLayoutManager = this.fragment.layoutManager;
        // Without a layout manager the position defaults to 0, so only a one-item adapter counts
        // as at its end; the RecyclerView method returns -1 when no item is fully shown, and -1 +
        // 1 equals the count only for an empty adapter.
        int findLastCompletelyVisibleItemPosition = linearLayoutManager != null ? linearLayoutManager.findLastCompletelyVisibleItemPosition() : 0;
        BaseListAdapter baseListAdapter = this.fragment.exploreAdapter;
        // E.g. with 10 items, last fully visible position 9 gives true and position 8 gives false;
        // a null adapter always gives false.
        this.fragment.isScrolling = baseListAdapter != null && findLastCompletelyVisibleItemPosition + 1 == baseListAdapter.getItemCount();
    }
}
