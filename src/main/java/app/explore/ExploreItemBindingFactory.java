/*
 * Inflates ItemAiExploreItemBinding for a holder factory: invoke receives the attach flag, the
 * inflater and the parent as Objects, casts each one and returns the binding.
 */
package app.explore;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.glue.PurchaseUpdateHandler;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import brarovel.ai.alledor.databinding.ItemAiExploreItemBinding;

import kotlin.jvm.functions.Function3;

public final class ExploreItemBindingFactory implements Function3 {
    @Override
    public final Object invoke(Object attach, Object layoutInflater, Object viewGroup) {
        // The attachToParent argument is the result of PurchaseUpdateHandler.passThroughFlag for
        // the same flag, inflater and parent.
        ItemAiExploreItemBinding itemAiExploreItemBinding = ItemAiExploreItemBinding.inflate((LayoutInflater) layoutInflater, (ViewGroup) viewGroup, PurchaseUpdateHandler.passThroughFlag((Boolean) attach, (LayoutInflater) layoutInflater, "inflater", (ViewGroup) viewGroup, "root"));
        Intrinsics.checkNotNullExpressionValue(itemAiExploreItemBinding, "inflate(...)");
        return itemAiExploreItemBinding;
    }
}
