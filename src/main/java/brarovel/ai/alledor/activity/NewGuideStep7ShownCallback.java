package brarovel.ai.alledor.activity;

import brarovel.ai.alledor.databinding.LayoutNewGuide7Binding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Once step 7 has shown its text, it waits for a tap (which leads to the last page). */
public final class NewGuideStep7ShownCallback implements Function0<Unit> {
    public final NewGuideActivity activity;
    public final LayoutNewGuide7Binding binding;

    public NewGuideStep7ShownCallback(NewGuideActivity activity, LayoutNewGuide7Binding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final Unit invoke() {
        NewGuideActivity.guideState = 7;
        
        return Unit.INSTANCE;
    }
}
