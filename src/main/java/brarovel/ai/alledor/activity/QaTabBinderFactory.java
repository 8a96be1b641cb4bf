package brarovel.ai.alledor.activity;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.glue.PurchaseUpdateHandler;

import java.io.Serializable;

import p8.q_2;

import brarovel.ai.alledor.databinding.ItemQaTabBinding;

public final class QaTabBinderFactory implements q_2 {
    @Override
    public final Object i(Serializable flag, Object inflaterArg, Object rootArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup root = (ViewGroup) rootArg;
        ItemQaTabBinding binding = ItemQaTabBinding.inflate(inflater, root,
                PurchaseUpdateHandler.passThroughFlag((Boolean) flag, inflater, "inflater", root, "root"));
        return binding;
    }
}
