/*
 * Builds an ItemAddMivoViaBinding as a three-argument function, so a caller can create a row's
 * view binding from a flag, an inflater and a parent view group.
 */
package app.explore;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.io.Serializable;

import app.glue.PurchaseUpdateHandler;
import brarovel.ai.alledor.databinding.ItemAddMivoViaBinding;

import kotlin.jvm.functions.Function3;

public final class AddMivoViaBindingFactory implements Function3 {
    @Override
    public final Object invoke(Object serializable, Object obj, Object obj2) {
        LayoutInflater layoutInflaterPassThroughFlag = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        // The first argument is cast to Boolean and passed with the inflater and parent through
        // PurchaseUpdateHandler.passThroughFlag, and its result becomes the third argument of
        // inflate; the string arguments label the inflater and parent.
        ItemAddMivoViaBinding itemAddMivoViaBindingInflate = ItemAddMivoViaBinding.inflate(layoutInflaterPassThroughFlag, viewGroup, PurchaseUpdateHandler.passThroughFlag((Boolean) serializable, layoutInflaterPassThroughFlag, "inflater", viewGroup, "root"));
        return itemAddMivoViaBindingInflate;
    }
}
