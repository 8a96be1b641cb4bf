/*
 * Inflates the crop-ratio row as an ItemCropRatioBinding for BindingViewHolder, casting the second
 * and third arguments to the inflater and the parent. The first argument, cast to Boolean, goes
 * through PurchaseUpdateHandler.passThroughFlag together with the inflater and parent. Whatever
 * that call returns becomes the attach-to-parent argument of inflate.
 */
package app.explore;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.io.Serializable;

import app.glue.PurchaseUpdateHandler;

import kotlin.jvm.internal.Intrinsics;

import brarovel.ai.alledor.databinding.ItemCropRatioBinding;

import kotlin.jvm.functions.Function3;

public final class CropRatioBinder implements Function3 {
    @Override
    public final Object invoke(Object serializable, Object obj, Object obj2) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        ItemCropRatioBinding inflate = ItemCropRatioBinding.inflate(layoutInflater, viewGroup, PurchaseUpdateHandler.passThroughFlag((Boolean) serializable, layoutInflater, "inflater", viewGroup, "root"));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }
}
