/*
 * Handles a tap on a StyleAdapter row: when the record's url is present, it reports the captured
 * position to the adapter's select listener. A null url, an empty one or the literal text null
 * makes the tap do nothing, and so does a missing listener.
 */
package app.explore;

import android.view.View;

import app.model.Record;

public final class ExploreItemClickListener implements View.OnClickListener {
    public final StyleAdapter adapter;
    public final Record item;
    public final int position;

    public ExploreItemClickListener(Record record, StyleAdapter styleAdapter, int i) {
        this.item = record;
        this.adapter = styleAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        String str = this.item.url;
        if (!(str == null || str.equals("") || str.length() == 0 || str.equals("null"))) {
            StyleAdapter.OnSelectListener onSelectListener = this.adapter.getSelectListener();
            if (onSelectListener != null) {
                onSelectListener.onItemSelected(this.position);
            }
        }
    }
}
