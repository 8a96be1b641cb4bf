package app.ai.upload;

import brarovel.ai.alledor.activity.NewGuideActivity;
import brarovel.ai.alledor.databinding.LayoutNewGuide2Binding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Once the guide's tip has faded in, the guide is at the given step. */
public final class GuideClickListener implements Function0<Unit> {
    public final LayoutNewGuide2Binding binding;
    public final int step;

    public GuideClickListener(LayoutNewGuide2Binding binding, int step) {
        this.binding = binding;
        this.step = step;
    }

    @Override
    public final Unit invoke() {
        NewGuideActivity.guideState = step;
        return Unit.INSTANCE;
    }
}
