package viewbinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;

import brarovel.ai.alledor.databinding.ModelChooseItemBinding;

/**
 * Inflates a list row's binding for BindingViewHolder: called with (attach flag, inflater, parent).
 * Kind 1: the model chooser's row (ModelChooseItemBinding).
 */
public final class BindingInflater implements Function3 {
    public final int kind;

    public BindingInflater(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object flag, Object inflater, Object parent) {
        return ModelChooseItemBinding.inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) flag);
    }
}
