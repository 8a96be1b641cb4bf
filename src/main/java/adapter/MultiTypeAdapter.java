/*
 * Maps each registered int row type to a listener that creates and binds its holders.
 * getItemViewType asks viewTypeListener for the type, or uses 0 when none is set.
 * onCreateViewHolder finds that type's listener and wires every registered child click id into the
 * new holder, and both bind paths go back to the listener through the holder's own view type.
 * Types and child click listeners therefore have to be registered before rows are created, because
 * holders made earlier are not rewired.
 */
package adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter whose rows come in several types: each type registers a listener that creates
 * and binds its view holders, and {@link #onItemViewType} picks the type of each position.
 */
public class MultiTypeAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Creates and binds the view holders of one row type. */
    public interface OnItemTypeListener {
        RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent);

        void bindItem(RecyclerView.ViewHolder holder, int position, Object item);

        default void bindItemWithPayloads(RecyclerView.ViewHolder holder, int position, Object item, List payloads) {
            bindItem(holder, position, item);
        }
    }

    /** Picks the row type of a position. */
    public interface OnItemViewTypeListener<T> {
        int onItemViewType(int position, List<T> list);
    }

    /** Clicks on a child view (by id) of a row. */
    public interface OnItemChildClickListener<T> {
        void onItemClick(MultiTypeAdapter<T> adapter, View view, int position);
    }

    private List<T> items;
    private final SparseArray<OnItemTypeListener> typeListeners = new SparseArray<>();
    private final SparseArray<OnItemChildClickListener<T>> childClickListeners = new SparseArray<>();
    private OnItemViewTypeListener<T> viewTypeListener;
    private RecyclerView recyclerView;

    @SuppressWarnings("unchecked")
    public MultiTypeAdapter(Object items) {
        // Anything that is not a List, null included, starts as an empty ArrayList; the unchecked
        // cast takes the list's elements to be T.
        this.items = items instanceof List ? (List<T>) items : new ArrayList<>();
    }

    public final List<T> getItems() {
        return items;
    }

    public final Context getContext() {
        // recyclerView is set only in onAttachedToRecyclerView, so calling this before the adapter
        // is attached throws a NullPointerException.
        return recyclerView.getContext();
    }

    public final MultiTypeAdapter<T> addItemType(int type, Class<?> itemClass, OnItemTypeListener listener) {
        // Registering the same type again replaces the earlier listener.
        typeListeners.put(type, listener);
        return this;
    }

    public final MultiTypeAdapter<T> onItemViewType(OnItemViewTypeListener<T> listener) {
        this.viewTypeListener = listener;
        return this;
    }

    public final MultiTypeAdapter<T> addOnItemChildClickListener(int id, OnItemChildClickListener<T> listener) {
        // Only holders created after this call get the click, since wiring happens in
        // onCreateViewHolder; the same id again replaces the earlier listener.
        childClickListeners.put(id, listener);
        return this;
    }

    /** Shows {@code list} (null shows nothing). */
    public void submitList(List<T> list) {
        // The list is kept as given, not copied, so later edits to it show only after another
        // notify.
        this.items = list != null ? list : new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Without a viewTypeListener every row is type 0, so a listener must be registered under
        // type 0.
        return viewTypeListener != null ? viewTypeListener.onItemViewType(position, items) : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        OnItemTypeListener listener = typeListeners.get(viewType);
        if (listener == null) {
            // A type returned by the viewTypeListener with no registered listener fails here, when
            // its first holder is created.
            throw new IllegalArgumentException("ViewType: " + viewType + " not found");
        }
        RecyclerView.ViewHolder holder = listener.createViewHolder(parent.getContext(), parent);
        for (int i = 0; i < childClickListeners.size(); i++) {
            int id = childClickListeners.keyAt(i);
            OnItemChildClickListener<T> clickListener = childClickListeners.valueAt(i);
            View child = holder.itemView.findViewById(id);
            // Rows of a type whose layout lacks this id simply skip that click listener.
            if (child != null) {
                child.setOnClickListener(v -> {
                    // The position is read when the click happens, because the holder is reused
                    // for other positions; NO_POSITION, for a row being removed or not yet laid
                    // out, is ignored.
                    int position = holder.getBindingAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        clickListener.onItemClick(this, v, position);
                    }
                });
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        typeListeners.get(holder.getItemViewType()).bindItem(holder, position, items.get(position));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // Empty payloads means a full rebind, so the plain path is used rather than
        // bindItemWithPayloads.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        typeListeners.get(holder.getItemViewType()).bindItemWithPayloads(holder, position, items.get(position), payloads);
    }
}
