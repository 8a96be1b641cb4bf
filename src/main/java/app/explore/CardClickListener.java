package app.explore;

import android.view.View;

import adapter.BaseListAdapter;
import mivovia.data.StoreMivoViaBean;

/** A video card of an explore page was tapped: the page's callback gets the page, the video and the page title. */
public final class CardClickListener implements BaseListAdapter.OnItemClickListener {
    public final AiContentHolder holder;
    public final int pageIndex;

    public CardClickListener(AiContentHolder holder, int pageIndex) {
        this.holder = holder;
        this.pageIndex = pageIndex;
    }

    @Override
    public final void onItemClick(BaseListAdapter adapter, View view, int position) {
        ExploreSectionAdapter.OnCardClickListener callback = holder.callback;
        if (callback != null) {
            callback.onItemClick(pageIndex, (StoreMivoViaBean) adapter.items.get(position), holder.parentTitle);
        }
    }
}
