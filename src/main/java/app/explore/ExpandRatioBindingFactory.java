/*
 * Inflates one ItemExpandRatioBinding for BindingViewHolder, reading its three untyped arguments
 * as attach flag, LayoutInflater and parent ViewGroup, in that order.
 */
package app.explore;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;
import brarovel.ai.alledor.databinding.ItemExpandRatioBinding;

import kotlin.jvm.functions.Function3;

public final class ExpandRatioBindingFactory implements Function3 {
    @Override
    public final Object invoke(Object flag, Object inflater, Object root) {
        LayoutInflater layoutInflater = (LayoutInflater) inflater;
        ViewGroup viewGroup = (ViewGroup) root;
        // The casts throw ClassCastException if a caller passes the arguments in another order.
        Boolean bool = (Boolean) flag;
        ItemExpandRatioBinding inflate = ItemExpandRatioBinding.inflate(layoutInflater, viewGroup, bool);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }
}
