/*
 * Keeps only the fragment and reads its binding when invoked, so the Lottie view played is the one
 * current at that moment, not the one present when the action was built.
 */
package app.explore2;

import brarovel.ai.alledor.databinding.FragmentMainTextBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** End of the generate button's bounce: plays the generate Lottie animation. */
public final class GeneratePulseAction implements Function0<Unit> {
    public final MainTextFragment fragment;

    public GeneratePulseAction(MainTextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        ((FragmentMainTextBinding) fragment.getBinding()).lavGenerate.playAnimation();
        return Unit.INSTANCE;
    }
}
