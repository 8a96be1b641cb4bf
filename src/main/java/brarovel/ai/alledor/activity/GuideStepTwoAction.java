/*
 * Swaps the guide screen's content from its first page to its second and starts the second page's
 * fade-in. It records step 2 in the static NewGuideActivity.guideState, clears flContent and adds
 * the second page's root, then hands GuideTipAction to the fade as its end callback.
 */
package brarovel.ai.alledor.activity;

import app.ui.misc.ViewAnimUtils;
import brarovel.ai.alledor.databinding.ActivityNewGuideBinding;
import brarovel.ai.alledor.databinding.LayoutNewGuide1Binding;
import brarovel.ai.alledor.databinding.LayoutNewGuide2Binding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Once the guide's first page has faded out: its second page takes its place and fades in,
 * then its emoji and tip (GuideTipAction). */
public final class GuideStepTwoAction implements Function0<Unit> {
    public final NewGuideActivity activity;
    public final LayoutNewGuide1Binding binding;
    public final LayoutNewGuide2Binding binding2;

    public GuideStepTwoAction(NewGuideActivity activity, LayoutNewGuide1Binding binding, LayoutNewGuide2Binding binding2) {
        this.activity = activity;
        this.binding = binding;
        this.binding2 = binding2;
    }

    @Override
    public final Unit invoke() {
        NewGuideActivity.guideState = 2;
        ActivityNewGuideBinding vb = (ActivityNewGuideBinding) activity.getVb();
        // Clearing first leaves the second page alone in flContent instead of stacked over the
        // first.
        vb.flContent.removeAllViews();
        vb.flContent.addView(binding2.getRoot());
        ViewAnimUtils.animateFade(binding2.getRoot(), true, new GuideTipAction(binding2, 0));
        return Unit.INSTANCE;
    }
}
