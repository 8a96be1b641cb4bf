/*
 * Click handler bound to one card's StoreMivoViaBean. On each click it passes that bean to the
 * owner adapter's clickListener, and does nothing when no listener is set.
 */
package app.video.card;

import android.view.View;

import mivovia.data.StoreMivoViaBean;

/**
 * 卡片点击监听：把点击转发给 owner 的 {@link VideoCardAdapter.OnCardClickListener}。
 */
public final class ItemClickListener implements View.OnClickListener {

    public ItemClickListener(VideoCardAdapter owner, StoreMivoViaBean item) {
        this.owner = owner;
        this.item = item;
    }

    public final VideoCardAdapter owner;
    public final StoreMivoViaBean item;

    @Override
    public final void onClick(View v) {
        // The listener is read at click time, not at construction, so a listener assigned after
        // binding still receives the click.
        VideoCardAdapter.OnCardClickListener listener = owner.clickListener;
        if (listener != null) {
            listener.onCardClick(item);
        }
    }
}
