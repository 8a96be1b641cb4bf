package brarovel.ai.alledor.activity;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.glue.PurchaseUpdateHandler;

import java.io.Serializable;

import p8.q_2;

import brarovel.ai.alledor.databinding.ItemQuestionAnswerBinding;
import brarovel.ai.alledor.databinding.ItemSettingsBinding;

public final class SettingsItemBinderFactory implements q_2 {
    public final int kind;

    public SettingsItemBinderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object i(Serializable flag, Object inflaterArg, Object rootArg) {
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
