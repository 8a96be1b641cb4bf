package app.explore;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function3;

public final class BindingViewHolder<T> extends RecyclerView.ViewHolder {
    public final T binding;

    // Placeholder constructor; always fails.
    public BindingViewHolder() {
        super(null);
        throw null;
    }

    /**
     * The binding is inflated with FALSE as the attach flag, so the row is not added to the parent
     * here; RecyclerView adds it itself.
     */
    public BindingViewHolder(ViewGroup parent, Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends T> inflater) {
        // The inflaters take the attach flag first, then the inflater and the parent.
        this((ViewBinding) ((Function3) inflater).invoke(Boolean.FALSE, LayoutInflater.from(parent.getContext()), parent));
    }

    // itemView is the binding root, so binding and itemView always refer to the same view tree.
    private BindingViewHolder(ViewBinding binding) {
        super(binding.getRoot());
        this.binding = (T) binding;
    }
}
