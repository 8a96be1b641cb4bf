/*
 * Switches the guide screen from the step-7 layout to the step-8 layout. It cancels pending
 * handler work, swaps the back icon and replaces the content container's children with the step-8
 * root. It then shows the start-over text, sets startOverShown, logs an analytics event and slides
 * between the two layouts.
 */
package brarovel.ai.alledor.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import strings.StringDecoder;
import app.ui.misc.AnimationHelper;
import analytics.Analytics;
import analytics.AnalyticsEvent;

import brarovel.ai.alledor.databinding.ActivityNewGuideBinding;
import brarovel.ai.alledor.databinding.LayoutNewGuide7Binding;
import brarovel.ai.alledor.databinding.LayoutNewGuide8Binding;

public final class NewGuideStartOverClickListener implements View.OnClickListener {
    public final NewGuideActivity activity;
    public final LayoutNewGuide8Binding guide8Binding;
    public final LayoutNewGuide7Binding guide7Binding;

    public NewGuideStartOverClickListener(NewGuideActivity activity, LayoutNewGuide8Binding guide8Binding, LayoutNewGuide7Binding guide7Binding) {
        this.activity = activity;
        this.guide8Binding = guide8Binding;
        this.guide7Binding = guide7Binding;
    }

    @Override
    public final void onClick(View v) {
        NewGuideActivity activity = this.activity;
        // Passing a null token clears every callback and message still queued on the view model's
        // handler. No delayed step change can then run after this manual switch.
        activity.getVm().getHandler().removeCallbacksAndMessages((Object) null);
        ((ActivityNewGuideBinding) activity.getVb()).topBar.ivBack.setImageResource(2131231126);
        ((ActivityNewGuideBinding) activity.getVb()).flContent.removeAllViews();
        // The container was emptied on the line above, so the step-8 root becomes its only child.
        ViewGroup viewGroup = ((ActivityNewGuideBinding) activity.getVb()).flContent;
        ViewGroup viewGroup2 = viewGroup;
        LayoutNewGuide8Binding root = this.guide8Binding;
        viewGroup2.addView(root.getRoot());
        View view = ((ActivityNewGuideBinding) activity.getVb()).tvStartOver;
        if (view != null && view.getVisibility() != 0) {
            view.setVisibility(0);
        }
        // Recorded on the activity so other code can tell the start-over state has been reached.
        activity.startOverShown = true;
        AnalyticsEvent pv = AnalyticsEvent.PromptTutorialPV;
        String eventValue = StringDecoder.decode("", "");
        Analytics.logEvent(activity, pv, eventValue);
        LayoutNewGuide7Binding binding7 = this.guide7Binding;
        ConstraintLayout c7 = binding7.getRoot();
        ConstraintLayout c8 = root.getRoot();
        // The step-7 root is passed first and the step-8 root second, although step 7 is no longer
        // in the container.
        AnimationHelper.slideLayouts(c7, c8);
    }
}
