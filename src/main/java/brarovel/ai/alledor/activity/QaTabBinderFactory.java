/*
 * Inflates the Q&A tab item layout for a binding view holder. It takes the attach flag, the
 * inflater and the parent group, and passes the flag through PurchaseUpdateHandler.passThroughFlag
 * before ItemQaTabBinding.inflate uses it.
 */
package brarovel.ai.alledor.activity;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.glue.PurchaseUpdateHandler;

import java.io.Serializable;

import brarovel.ai.alledor.databinding.ItemQaTabBinding;

import kotlin.jvm.functions.Function3;

public final class QaTabBinderFactory implements Function3 {
    @Override
    public final Object invoke(Object flag, Object inflaterArg, Object rootArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup root = (ViewGroup) rootArg;
        ItemQaTabBinding binding = ItemQaTabBinding.inflate(inflater, root,
                PurchaseUpdateHandler.passThroughFlag((Boolean) flag, inflater, "inflater", root, "root"));
        return binding;
    }
}
