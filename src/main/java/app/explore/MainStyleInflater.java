/*
 * Function3 that inflates an ItemMainStyleBinding from the attach flag, LayoutInflater and parent,
 * in the order BindingViewHolder passes them, and throws if the binding is null.
 */
package app.explore;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.glue.PurchaseUpdateHandler;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import brarovel.ai.alledor.databinding.ItemMainStyleBinding;

public final class MainStyleInflater implements Function3 {
    @Override
    public final Object invoke(Object flag, Object inflaterArg, Object rootArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup root = (ViewGroup) rootArg;
        // attachToRoot is whatever passThroughFlag returns for the flag.
        ItemMainStyleBinding inflate = ItemMainStyleBinding.inflate(inflater, root, PurchaseUpdateHandler.passThroughFlag((Boolean) flag, inflater, "inflater", root, "root"));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }
}
