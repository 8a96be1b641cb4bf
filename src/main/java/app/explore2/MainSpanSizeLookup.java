/*
 * Span lookup for the explore grid: items of view type 4 take two spans, and every other item, or
 * any item while the adapter is null, takes one.
 */
package app.explore2;

import androidx.recyclerview.widget.GridLayoutManager;

import app.adapter.BaseListAdapter;

public final class MainSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final ExploreFragment2 fragment;

    public MainSpanSizeLookup(ExploreFragment2 exploreFragment2) {
        this.fragment = exploreFragment2;
    }

    @Override // androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
    public final int getSpanSize(int i) {
        BaseListAdapter baseListAdapter = this.fragment.exploreAdapter;
        return (baseListAdapter == null || baseListAdapter.getItemViewType(i) != 4) ? 1 : 2;
    }
}
