/*
 * Callback that puts a received string into the etInput field of a MainImageFragment's binding.
 * The value is cast to String first, so any other type throws ClassCastException.
 */
package app.explore2;

import fragment.MainImageFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import brarovel.ai.alledor.databinding.FragmentMainImageBinding;

public final class InputTextUpdateAction implements Function1 {
    public final MainImageFragment fragment;

    public InputTextUpdateAction(MainImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        ((FragmentMainImageBinding) this.fragment.getBinding()).etInput.setText((String) value);
        return Unit.INSTANCE;
    }
}
