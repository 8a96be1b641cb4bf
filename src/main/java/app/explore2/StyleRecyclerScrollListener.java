/*
 * Tracks how far the style list has scrolled by adding each vertical delta to the dialog's
 * scrollOffset. initialLoad is true only while that total is 0.
 */
package app.explore2;

import androidx.recyclerview.widget.RecyclerView;

public final class StyleRecyclerScrollListener extends RecyclerView.OnScrollListener {
    public final MoreStyleDialog dialog;

    public StyleRecyclerScrollListener(MoreStyleDialog moreStyleDialog) {
        this.dialog = moreStyleDialog;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        super.onScrolled(recyclerView, i, i2);
        MoreStyleDialog moreStyleDialog = this.dialog;
        // Example: scrolling down 30 and then up 30 sums to 0, so initialLoad becomes true again.
        moreStyleDialog.scrollOffset = i2 + moreStyleDialog.scrollOffset;
        this.dialog.initialLoad = this.dialog.scrollOffset == 0;
    }
}
