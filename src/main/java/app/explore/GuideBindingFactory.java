package app.explore;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;

import brarovel.ai.alledor.databinding.ItemNewGuide3Binding;

/** Inflates one feature card of the guide's last page (see BindingViewHolder for the argument order). */
public final class GuideBindingFactory implements Function3 {
    @Override
    public final Object invoke(Object flag, Object inflater, Object root) {
        return ItemNewGuide3Binding.inflate((LayoutInflater) inflater, (ViewGroup) root, (Boolean) flag);
    }
}
