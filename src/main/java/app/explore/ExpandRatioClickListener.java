/*
 * Click handler for the free-style cell of ExpandRatioAdapter: it reports its position to the
 * adapter's activity with a null item, and does nothing when no activity is set.
 */
package app.explore;

import android.view.View;

import brarovel.ai.alledor.activity.ExpandImageActivity;

public final class ExpandRatioClickListener implements View.OnClickListener {
    public final ExpandRatioAdapter adapter;
    public final int position;

    public ExpandRatioClickListener(ExpandRatioAdapter expandRatioAdapter, int position) {
        this.adapter = expandRatioAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The activity is read at click time, so one set after binding still gets the click.
        ExpandImageActivity expandImageActivity = adapter.activity;
        if (expandImageActivity != null) {
            expandImageActivity.onRatioSelected(position, null);
        }
    }
}
