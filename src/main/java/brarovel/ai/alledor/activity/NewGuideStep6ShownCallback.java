/*
 * Records page 6 in guideState and replays the text already in page six's input as a typing
 * animation, through the activity's showTypingText, starting 300 ms later.
 */
package brarovel.ai.alledor.activity;

import brarovel.ai.alledor.databinding.LayoutNewGuide6Binding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Once step 6 has shown its text, the prompt is typed into its input. */
public final class NewGuideStep6ShownCallback implements Function0<Unit> {
    public final NewGuideActivity activity;
    public final LayoutNewGuide6Binding binding;

    public NewGuideStep6ShownCallback(NewGuideActivity activity, LayoutNewGuide6Binding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final Unit invoke() {
        NewGuideActivity.guideState = 6;
        // The text is read before showTypingText clears the view, so it is not lost. For a
        // 4-letter input the letters land at 350, 400, 450 and 500 ms, and the empty callback runs
        // at 550 ms.
        activity.showTypingText(binding.tvInput, "", binding.tvInput.getText().toString(), 300, () -> Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
