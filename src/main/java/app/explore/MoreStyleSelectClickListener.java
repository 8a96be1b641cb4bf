package app.explore;

import android.view.View;

/** A row of MoreStyleAdapter2 was tapped: it becomes the selected one and the listener is told. */
public final class MoreStyleSelectClickListener implements View.OnClickListener {
    public final int position;
    public final MoreStyleAdapter2 adapter;

    public MoreStyleSelectClickListener(int position, MoreStyleAdapter2 adapter) {
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        adapter.selectedPosition = position;
        MoreStyleAdapter2.OnStyleSelectedListener listener = adapter.getListener();
        if (listener != null) {
            listener.onSelected(position);
        }
        adapter.notifyDataSetChanged();
    }
}
