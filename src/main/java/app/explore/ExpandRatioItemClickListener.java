/*
 * Click handler for list cells of ExpandRatioAdapter: it sends the adapter position and the
 * MeasuredText at the held index to the activity, and skips the call when no activity is set.
 */
package app.explore;

import android.view.View;

import kotlin.jvm.internal.Ref;
import brarovel.ai.alledor.activity.ExpandImageActivity;

public final class ExpandRatioItemClickListener implements View.OnClickListener {
    public final ExpandRatioAdapter adapter;
    public final int position;
    public final Ref.IntRef ref;

    public ExpandRatioItemClickListener(ExpandRatioAdapter expandRatioAdapter, int position, Ref.IntRef intHolder) {
        this.adapter = expandRatioAdapter;
        this.position = position;
        this.ref = intHolder;
    }

    @Override
    public final void onClick(View view) {
        ExpandImageActivity expandImageActivity = adapter.activity;
        if (expandImageActivity != null) {
            // The index comes from the shared IntRef, which is one less than position, and is
            // looked up at click time against the current list.
            expandImageActivity.onRatioSelected(position, adapter.items.get(ref.element));
        }
    }
}
