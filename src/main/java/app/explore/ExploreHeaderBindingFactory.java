/*
 * Inflates LayoutAiExploreHeaderBinding for a holder factory: invoke takes the attach flag, the
 * inflater and the parent as Objects in that order, casts them and returns the binding.
 */
package app.explore;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.glue.PurchaseUpdateHandler;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import brarovel.ai.alledor.databinding.LayoutAiExploreHeaderBinding;

import kotlin.jvm.functions.Function3;

public final class ExploreHeaderBindingFactory implements Function3 {
    @Override
    public final Object invoke(Object attach, Object layoutInflater, Object viewGroup) {
        // attachToParent comes from PurchaseUpdateHandler.passThroughFlag, given the attach flag,
        // inflater and parent; a null binding from inflate fails the check that follows.
        LayoutAiExploreHeaderBinding layoutAiExploreHeaderBinding = LayoutAiExploreHeaderBinding.inflate((LayoutInflater) layoutInflater, (ViewGroup) viewGroup, PurchaseUpdateHandler.passThroughFlag((Boolean) attach, (LayoutInflater) layoutInflater, "inflater", (ViewGroup) viewGroup, "root"));
        Intrinsics.checkNotNullExpressionValue(layoutAiExploreHeaderBinding, "inflate(...)");
        return layoutAiExploreHeaderBinding;
    }
}
