package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list that submitList replaces. Subclasses make the holders
 * (onCreateItemView) and bind the items (onBindItem, onBindItemPayloads when a change carries
 * payloads). A tap on a row goes to itemClickListener with the row's position.
 */
public abstract class BaseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Told which row was tapped. */
    public interface OnItemClickListener {
        void onItemClick(BaseListAdapter adapter, View view, int position);
    }

    public List items;
    public OnItemClickListener itemClickListener;
    private Context context;

    /** Bit 0 of mask set: no starting items were given. Either way the list starts empty. */
    public BaseListAdapter(int mask) {
        this.items = new ArrayList();
    }

    public abstract RecyclerView.ViewHolder onCreateItemView(Context context, ViewGroup parent, int viewType);

    public abstract void onBindItem(RecyclerView.ViewHolder holder, int position, Object item);

    public void onBindItemPayloads(RecyclerView.ViewHolder holder, int position, Object item, List payloads) {
        onBindItem(holder, position, item);
    }

    public final Context getContext() {
        return context;
    }

    /** Shows these items instead of the current ones; null shows none. */
    public void submitList(List list) {
        this.items = list != null ? list : new ArrayList();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        RecyclerView.ViewHolder holder = onCreateItemView(context, parent, viewType);
        holder.itemView.setOnClickListener(view -> {
            int position = holder.getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION && itemClickListener != null) {
                itemClickListener.onItemClick(this, view, position);
            }
        });
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindItem(holder, position, items.get(position));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        onBindItemPayloads(holder, position, items.get(position), payloads);
    }
}
