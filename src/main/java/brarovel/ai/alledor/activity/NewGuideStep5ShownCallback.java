/*
 * Writes 5 into the static guideState and adds the stored text to the end of page five's
 * description, after a single space, keeping whatever tvDesc already holds.
 */
package brarovel.ai.alledor.activity;

import brarovel.ai.alledor.databinding.LayoutNewGuide5Binding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Once step 5 has shown its text, the prompt typed on step 3 is shown there. */
public final class NewGuideStep5ShownCallback implements Function0<Unit> {
    public final NewGuideActivity activity;
    public final LayoutNewGuide5Binding binding;
    public final String text;

    public NewGuideStep5ShownCallback(NewGuideActivity activity, LayoutNewGuide5Binding binding, String text) {
        this.activity = activity;
        this.binding = binding;
        this.text = text;
    }

    @Override
    public final Unit invoke() {
        NewGuideActivity.guideState = 5;
        // append adds to the current text rather than replacing it, so if invoke ran twice the
        // text would appear twice.
        binding.tvDesc.append(" " + text);
        return Unit.INSTANCE;
    }
}
