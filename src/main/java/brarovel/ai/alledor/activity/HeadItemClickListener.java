/*
 * Click handler for one HeadAdapter row that, when the adapter has a listener, reports the row's
 * position and the file then stored in that slot, which is null for an empty slot.
 */
package brarovel.ai.alledor.activity;

import android.view.View;

import java.util.ArrayList;

import listeners.ItemClickListener;

public final class HeadItemClickListener implements View.OnClickListener {
    public final HeadAdapter holder;
    public final int position;

    public HeadItemClickListener(HeadAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        {
            {
                HeadAdapter holder = this.holder;
                ItemClickListener listener = holder.listener;
                if (listener != null) {
                    ArrayList items = holder.items;
                    int index = this.position;
                    listener.onItemClick(index, items.get(index));
                }
            }
        }
    }
}
