/*
 * Forwards a tap on a MoreStyleAdapter row to the adapter's MoreStyleDialog by calling selectStyle
 * with the captured position, when that dialog is set.
 */
package app.explore;

import android.view.View;

import app.explore2.MoreStyleDialog;

public final class ItemClickListener implements View.OnClickListener {
    public final MoreStyleAdapter adapter;
    public final int position;

    public ItemClickListener(int i, MoreStyleAdapter moreStyleAdapter) {
        this.position = i;
        this.adapter = moreStyleAdapter;
    }

    @Override
    public final void onClick(View view) {
        int i = this.position;
        MoreStyleAdapter moreStyleAdapter = this.adapter;
        // Styles without a url can't be selected.
        if (i >= 0) {
            String str = moreStyleAdapter.styles.get(i).url;
            // A null url, an empty one or the literal text null blocks selection; a negative
            // position skips this check and is passed on.
            if (str == null || str.equals("") || str.length() == 0 || str.equals("null")) {
                return;
            }
        }
        MoreStyleDialog moreStyleDialog = moreStyleAdapter.itemListener;
        if (moreStyleDialog != null) {
            moreStyleDialog.selectStyle(i);
        }
    }
}
