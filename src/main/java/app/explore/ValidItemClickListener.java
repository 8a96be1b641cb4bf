/*
 * Click handler that selects a main-style item by position, but only when its record has a usable
 * url.
 */
package app.explore;

import android.view.View;

import fragment.MainImageFragment;
import app.model.Record;

public final class ValidItemClickListener implements View.OnClickListener {

    public final Record item;
    public final MainStyleAdapter adapter;
    public final int position;

    public ValidItemClickListener(Record record, MainStyleAdapter adapter, int position) {
        this.item = record;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        Record record = this.item;
        String str = record.url;
        // A null url ends the click at once.
        if (str == null) return;
        // The url must not be empty or the literal "null"; failing that, the click does nothing.
        if (!str.equals("") && str.length() != 0 && !str.equals("null")) {
            MainStyleAdapter adapter = this.adapter;
            MainImageFragment mainImageFragment = adapter.getClickListener();
            // The adapter may have no fragment listener, and then the selection is dropped.
            if (mainImageFragment != null) {
                mainImageFragment.selectStyle(this.position);
            }
        }
    }
}
