/*
 * Inflates ItemInspirationNoDataBinding for a holder factory: invoke receives the attach flag, the
 * inflater and the parent as Objects, casts them and returns the binding.
 */
package app.explore;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.glue.PurchaseUpdateHandler;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import brarovel.ai.alledor.databinding.ItemInspirationNoDataBinding;

import kotlin.jvm.functions.Function3;

public final class NoDataBindingFactory implements Function3 {
    @Override
    public final Object invoke(Object attach, Object layoutInflater, Object viewGroup) {
        // The attachToParent argument is the value PurchaseUpdateHandler.passThroughFlag returns
        // for the flag, inflater and parent.
        ItemInspirationNoDataBinding itemInspirationNoDataBinding = ItemInspirationNoDataBinding.inflate((LayoutInflater) layoutInflater, (ViewGroup) viewGroup, PurchaseUpdateHandler.passThroughFlag((Boolean) attach, (LayoutInflater) layoutInflater, "inflater", (ViewGroup) viewGroup, "root"));
        Intrinsics.checkNotNullExpressionValue(itemInspirationNoDataBinding, "inflate(...)");
        return itemInspirationNoDataBinding;
    }
}
