/*
 * Function3 that inflates an ItemCropRatioBinding and throws if the binding is null.
 */
package app.explore;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import brarovel.ai.alledor.databinding.ItemCropRatioBinding;

public final class CropRatioInflater implements Function3 {
    @Override
    public final Object invoke(Object flag, Object inflaterArg, Object rootArg) {
        // Arguments come in the order BindingViewHolder passes them: attach flag, LayoutInflater,
        // then parent.
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup root = (ViewGroup) rootArg;
        // The flag becomes attachToRoot as it is; BindingViewHolder always passes false.
        ItemCropRatioBinding inflate = ItemCropRatioBinding.inflate(inflater, root, (Boolean) flag);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }
}
