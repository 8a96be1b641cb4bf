/*
 * Inflates one of two header bindings, chosen by the int given at construction: 0 gives
 * LayoutNoStyleBinding and any other value gives HeadItemBinding. Arguments come as attach flag,
 * LayoutInflater and parent, the order BindingViewHolder uses, and either branch throws if
 * inflation returns null.
 */
package app.explore;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import app.glue.PurchaseUpdateHandler;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import brarovel.ai.alledor.databinding.HeadItemBinding;
import brarovel.ai.alledor.databinding.LayoutNoStyleBinding;

public final class HeaderInflater implements Function3 {
    /**
     * Only 0 selects the no-style layout; negative and larger values all take the default branch.
     */
    public final int type;

    public HeaderInflater(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke(Object flag, Object inflaterArg, Object rootArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup root = (ViewGroup) rootArg;
        ViewBinding inflate;
        switch (this.type) {
            case 0:
                // passThroughFlag gets the flag, the inflater and the root with their names, and
                // its result is used as attachToRoot.
                boolean passThroughFlag = PurchaseUpdateHandler.passThroughFlag((Boolean) flag, inflater, "inflater", root, "root");
                LayoutNoStyleBinding bindingInflate = LayoutNoStyleBinding.inflate(inflater, root, passThroughFlag);
                inflate = bindingInflate;
                // Throws a NullPointerException naming inflate(...) if the binding is null.
                Intrinsics.checkNotNullExpressionValue(bindingInflate, "inflate(...)");
                break;
            default:
                // The same flag handling as case 0, applied to the header item layout.
                boolean passThroughFlag2 = PurchaseUpdateHandler.passThroughFlag((Boolean) flag, inflater, "inflater", root, "root");
                HeadItemBinding bindingInflate2 = HeadItemBinding.inflate(inflater, root, passThroughFlag2);
                inflate = bindingInflate2;
                Intrinsics.checkNotNullExpressionValue(bindingInflate2, "inflate(...)");
                break;
        }
        return inflate;
    }
}
