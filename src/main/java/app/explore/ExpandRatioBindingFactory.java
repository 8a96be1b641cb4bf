package app.explore;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.io.Serializable;

import app.functions.BindingFactory;
import app.glue.PurchaseUpdateHandler;
import kotlin.jvm.internal.Intrinsics;
import brarovel.ai.alledor.databinding.ItemExpandRatioBinding;

public final class ExpandRatioBindingFactory implements BindingFactory {
    @Override
    public final Object create(Serializable flag, Object inflater, Object root) {
        LayoutInflater layoutInflater = (LayoutInflater) inflater;
        ViewGroup viewGroup = (ViewGroup) root;
        Boolean bool = (Boolean) flag;
        ItemExpandRatioBinding inflate = ItemExpandRatioBinding.inflate(layoutInflater, viewGroup, PurchaseUpdateHandler.passThroughFlag(bool, layoutInflater, "inflater", viewGroup, "root"));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }
}
