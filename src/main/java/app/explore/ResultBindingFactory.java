/*
 * Inflates an ItemResultBinding from untyped arguments ordered attach flag, LayoutInflater and
 * parent ViewGroup. PurchaseUpdateHandler.passThroughFlag takes the flag, the inflater, the parent
 * and their labels, and its return value becomes the attach flag given to inflate.
 */
package app.explore;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.io.Serializable;

import app.glue.PurchaseUpdateHandler;
import kotlin.jvm.internal.Intrinsics;
import brarovel.ai.alledor.databinding.ItemResultBinding;

import kotlin.jvm.functions.Function3;

public final class ResultBindingFactory implements Function3 {
    @Override
    public final Object invoke(Object flag, Object inflater, Object root) {
        LayoutInflater layoutInflater = (LayoutInflater) inflater;
        ViewGroup viewGroup = (ViewGroup) root;
        Boolean bool = (Boolean) flag;
        ItemResultBinding inflate = ItemResultBinding.inflate(layoutInflater, viewGroup, PurchaseUpdateHandler.passThroughFlag(bool, layoutInflater, "inflater", viewGroup, "root"));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }
}
