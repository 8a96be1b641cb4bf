/*
 * Lets code that takes a Kotlin three-argument function inflate an ItemToolBinding. The untyped
 * arguments are cast back in flag, inflater, root order.
 */
package app.explore;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import brarovel.ai.alledor.databinding.ItemToolBinding;

import kotlin.jvm.functions.Function3;

public final class ToolBindingFactory implements Function3 {
    @Override
    public final Object invoke(Object flag, Object inflater, Object root) {
        LayoutInflater layoutInflater = (LayoutInflater) inflater;
        ViewGroup viewGroup = (ViewGroup) root;
        // Passing the arguments in another order fails with ClassCastException at these casts.
        Boolean bool = (Boolean) flag;
        ItemToolBinding inflate = ItemToolBinding.inflate(layoutInflater, viewGroup, bool);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }
}
