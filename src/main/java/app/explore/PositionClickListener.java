/*
 * Click handler for a main-style item. It sends its stored position to the MainImageFragment that
 * the adapter returns, with no check on the item's url.
 */
package app.explore;

import android.view.View;

import fragment.MainImageFragment;

public final class PositionClickListener implements View.OnClickListener {

    public final MainStyleAdapter adapter;
    public final int position;

    public PositionClickListener(MainStyleAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public final void onClick(View v) {
        MainStyleAdapter adapter = this.adapter;
        MainImageFragment mainImageFragment = adapter.getClickListener();
        // The adapter may have no fragment listener, and then the click is ignored.
        if (mainImageFragment != null) {
            mainImageFragment.selectStyle(this.position);
        }
    }
}
