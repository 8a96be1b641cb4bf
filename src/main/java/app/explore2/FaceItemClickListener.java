/*
 * Click handler bound to one row of HeadItemAdapter. On tap it passes the stored position, and the
 * face at that position in the adapter's list, to the adapter's current HeadSelectCallback. It
 * does nothing when no callback is set.
 */
package app.explore2;

import android.view.View;

import java.util.ArrayList;

public final class FaceItemClickListener implements View.OnClickListener {
    public final HeadItemAdapter adapter;
    public final int position;

    public FaceItemClickListener(HeadItemAdapter headItemAdapter, int i) {
        this.adapter = headItemAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        HeadItemAdapter headItemAdapter = this.adapter;
        MultiHeadChooseFragment.HeadSelectCallback listener = headItemAdapter.listener;
        if (listener != null) {
            ArrayList faces = headItemAdapter.faces;
            int position = this.position;
            // The position is fixed at bind time, so it must still be a valid index into faces
            // when the click arrives.
            listener.onItemClick(position, faces.get(position));
        }
    }
}
