package app.explore;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function3;

public final class BindingViewHolder<T extends ViewBinding> extends RecyclerView.ViewHolder {
    public final T binding;

    // Placeholder constructor; always fails.
    public BindingViewHolder() {
        if (true) {
            throw null;
        }
        super(null);
    }

    /**
     * The binding is inflated with FALSE as the attach flag, so the row is not added to the parent
     * here; RecyclerView adds it itself.
     */
    public BindingViewHolder(ViewGroup parent, Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends T> inflater) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // The inflaters take the attach flag first, then the inflater and the parent.
        ViewBinding binding = (ViewBinding) ((Function3) inflater).invoke(Boolean.FALSE, layoutInflater, parent);
        // itemView is the binding root, so binding and itemView always refer to the same view
        // tree.
        super(binding.getRoot());
        this.binding = (T) binding;
    }
}
