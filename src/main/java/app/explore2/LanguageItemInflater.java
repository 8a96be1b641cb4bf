/*
 * Inflates one language row's view binding for BindingViewHolder. The three arguments must arrive
 * in this order: attach-to-parent Boolean, LayoutInflater, parent ViewGroup. Any other order makes
 * the casts throw.
 */
package app.explore2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import brarovel.ai.alledor.databinding.ItemSettingsLanguageBinding;

public final class LanguageItemInflater implements Function3 {
    @Override
    public final Object invoke(Object serializable, Object o, Object o1) {
        boolean booleanValue = ((Boolean) serializable).booleanValue();
        LayoutInflater layoutInflater = (LayoutInflater) o;
        ViewGroup viewGroup = (ViewGroup) o1;
        ItemSettingsLanguageBinding inflate = ItemSettingsLanguageBinding.inflate(layoutInflater, viewGroup, booleanValue);
        return inflate;
    }
}
