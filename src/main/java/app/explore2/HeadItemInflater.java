/*
 * Inflation function for BindingViewHolder that turns a flag, a LayoutInflater and a parent
 * ViewGroup into a HeadItemBinding.
 */
package app.explore2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.io.Serializable;

import app.glue.PurchaseUpdateHandler;
import kotlin.jvm.internal.Intrinsics;
import brarovel.ai.alledor.databinding.HeadItemBinding;

import kotlin.jvm.functions.Function3;

public final class HeadItemInflater implements Function3 {
    @Override
    public final Object invoke(Object serializable, Object obj, Object obj2) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        // The attach flag passed to inflate is the value passThroughFlag returns for these
        // arguments.
        HeadItemBinding inflate = HeadItemBinding.inflate(layoutInflater, viewGroup,
                PurchaseUpdateHandler.passThroughFlag((Boolean) serializable, layoutInflater, "inflater", viewGroup, "root"));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }
}
