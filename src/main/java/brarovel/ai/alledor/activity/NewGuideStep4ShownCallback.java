/*
 * Marks the tutorial as being on page 4 by writing the static guideState, makes page four's next
 * button visible, and then runs GuideStepAction with that page's binding and kind 0.
 */
package brarovel.ai.alledor.activity;

import brarovel.ai.alledor.databinding.LayoutNewGuide4Binding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Once step 4 has shown its text, its "next" button shows and pulses once. */
public final class NewGuideStep4ShownCallback implements Function0<Unit> {
    public final NewGuideActivity activity;
    public final LayoutNewGuide4Binding binding;

    public NewGuideStep4ShownCallback(NewGuideActivity activity, LayoutNewGuide4Binding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final Unit invoke() {
        NewGuideActivity.guideState = 4;
        // The button is made visible before GuideStepAction runs, so that action works on a button
        // that is already on screen.
        binding.btnNext.setVisibility(android.view.View.VISIBLE);
        new GuideStepAction(binding, 0).invoke();
        return Unit.INSTANCE;
    }
}
