/*
 * Inflates ItemAiContentViewpagerBinding for a holder factory: invoke takes the attach flag, the
 * inflater and the parent as Objects in that order, casts them and returns the binding.
 */
package app.explore;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.glue.PurchaseUpdateHandler;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import brarovel.ai.alledor.databinding.ItemAiContentViewpagerBinding;

import kotlin.jvm.functions.Function3;

public final class ViewPagerContentBindingFactory implements Function3 {
    @Override
    public final Object invoke(Object attach, Object layoutInflater, Object viewGroup) {
        // The attachToParent argument is what PurchaseUpdateHandler.passThroughFlag returns for
        // the attach flag, inflater and parent; a null binding fails the next check.
        ItemAiContentViewpagerBinding itemAiContentViewpagerBinding = ItemAiContentViewpagerBinding.inflate((LayoutInflater) layoutInflater, (ViewGroup) viewGroup, PurchaseUpdateHandler.passThroughFlag((Boolean) attach, (LayoutInflater) layoutInflater, "inflater", (ViewGroup) viewGroup, "root"));
        Intrinsics.checkNotNullExpressionValue(itemAiContentViewpagerBinding, "inflate(...)");
        return itemAiContentViewpagerBinding;
    }
}
