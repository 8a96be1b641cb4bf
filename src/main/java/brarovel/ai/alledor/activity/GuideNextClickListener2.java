/*
 * Click handler that fades the root of the first guide layout, passing false to animateFade. It
 * hands over a GuideStepTwoAction built from the activity and both the first and second layout
 * bindings.
 */
package brarovel.ai.alledor.activity;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;
import app.ui.misc.ViewAnimUtils;
import brarovel.ai.alledor.databinding.LayoutNewGuide1Binding;
import brarovel.ai.alledor.databinding.LayoutNewGuide2Binding;

public final class GuideNextClickListener2 implements View.OnClickListener {
    public final LayoutNewGuide1Binding binding;
    public final NewGuideActivity activity;
    public final LayoutNewGuide2Binding binding2;

    public GuideNextClickListener2(NewGuideActivity activity, LayoutNewGuide1Binding binding, LayoutNewGuide2Binding binding2) {
        this.binding = binding;
        this.activity = activity;
        this.binding2 = binding2;
    }

    @Override
    public final void onClick(View view) {
        int guideState = NewGuideActivity.guideState;
        LayoutNewGuide1Binding binding = this.binding;
        {
            {
                ConstraintLayout root = binding.getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                // The step-two action receives both bindings; animateFade decides when it is
                // invoked.
                ViewAnimUtils.animateFade(root, false, new GuideStepTwoAction(activity, binding, binding2));
            }
        }
    }
}
