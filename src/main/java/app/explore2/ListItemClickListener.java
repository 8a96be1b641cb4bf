/*
 * Click handler for one FaceModelAdapter row. It passes the position and the DisplayOptions
 * captured at bind time to the adapter's itemClickListener.
 */
package app.explore2;

import android.view.View;

import app.model.DisplayOptions;

public final class ListItemClickListener implements View.OnClickListener {
    public final FaceModelAdapter adapter;
    public final int position;
    public final DisplayOptions item;

    public ListItemClickListener(FaceModelAdapter faceModelAdapter, int i, DisplayOptions displayOptions) {
        this.adapter = faceModelAdapter;
        this.position = i;
        this.item = displayOptions;
    }

    @Override
    public final void onClick(View view) {
        // The listener is looked up at click time, so one set after binding still gets the tap.
        // With none set, the click is ignored.
        FaceModelAdapter.OnItemClickListener itemClickListener = this.adapter.itemClickListener;
        if (itemClickListener != null) {
            itemClickListener.onItemClick(this.position, this.item);
        }
    }
}
