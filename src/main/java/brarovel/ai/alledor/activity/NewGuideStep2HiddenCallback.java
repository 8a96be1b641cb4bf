/*
 * Swaps the tutorial's content area from page two to page three. invoke records page 3 in
 * NewGuideActivity's static guideState, empties flContent, adds the third page's root and then
 * runs GuideInputAction with the activity and that page.
 */
package brarovel.ai.alledor.activity;

import brarovel.ai.alledor.databinding.ActivityNewGuideBinding;
import brarovel.ai.alledor.databinding.LayoutNewGuide2Binding;
import brarovel.ai.alledor.databinding.LayoutNewGuide3Binding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Once the guide's second page has faded out: the third page shows and its prompt is typed in. */
public final class NewGuideStep2HiddenCallback implements Function0<Unit> {
    public final NewGuideActivity activity;
    public final LayoutNewGuide2Binding binding2;
    public final LayoutNewGuide3Binding binding3;

    public NewGuideStep2HiddenCallback(NewGuideActivity activity, LayoutNewGuide2Binding binding2, LayoutNewGuide3Binding binding3) {
        this.activity = activity;
        this.binding2 = binding2;
        this.binding3 = binding3;
    }

    @Override
    public final Unit invoke() {
        NewGuideActivity.guideState = 3;
        ActivityNewGuideBinding vb = (ActivityNewGuideBinding) activity.getVb();
        // Clearing comes before adding so flContent ends up holding only page three; without it
        // page two's root would stay in the container next to it.
        vb.flContent.removeAllViews();
        vb.flContent.addView(binding3.getRoot());
        new GuideInputAction(activity, binding3).invoke();
        return Unit.INSTANCE;
    }
}
