package app.explore;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.glue.PurchaseUpdateHandler;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import brarovel.ai.alledor.databinding.ItemNewCropRatioBinding;

public final class NewCropRatioInflater implements Function3 {
    /**
     * Arguments arrive as attach flag, inflater, parent, the order BindingViewHolder passes them.
     * Any other order makes the casts throw.
     */
    @Override
    public final Object invoke(Object flag, Object inflaterArg, Object rootArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup root = (ViewGroup) rootArg;
        ItemNewCropRatioBinding inflate = ItemNewCropRatioBinding.inflate(inflater, root, PurchaseUpdateHandler.passThroughFlag((Boolean) flag, inflater, "inflater", root, "root"));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }
}
