/*
 * Inflates a list item binding for a binding view holder and picks the layout by the kind set at
 * construction: kind 0 gives the settings row binding, and any other kind gives the
 * question-and-answer item binding. In both cases the attach flag is first passed through
 * PurchaseUpdateHandler.passThroughFlag together with the inflater and parent.
 */
package brarovel.ai.alledor.activity;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.glue.PurchaseUpdateHandler;

import java.io.Serializable;

import brarovel.ai.alledor.databinding.ItemQuestionAnswerBinding;
import brarovel.ai.alledor.databinding.ItemSettingsBinding;

import kotlin.jvm.functions.Function3;

public final class SettingsItemBinderFactory implements Function3 {
    /**
     * SettingsAdapter builds this with 0; any other value selects the question-and-answer layout.
     */
    public final int kind;

    public SettingsItemBinderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object flag, Object inflaterArg, Object rootArg) {
        int kind = this.kind;
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup root = (ViewGroup) rootArg;
        Boolean attachToRoot = (Boolean) flag;
        switch (kind) {
            case 0:
                {
                    ItemSettingsBinding binding = ItemSettingsBinding.inflate(inflater, root,
                            PurchaseUpdateHandler.passThroughFlag(attachToRoot, inflater, "inflater", root, "root"));
                    return binding;
                }
            default:
                {
                    ItemQuestionAnswerBinding binding = ItemQuestionAnswerBinding.inflate(inflater, root,
                            PurchaseUpdateHandler.passThroughFlag(attachToRoot, inflater, "inflater", root, "root"));
                    return binding;
                }
        }
    }
}
