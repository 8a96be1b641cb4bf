/*
 * On click, shows the sixth guide layout alone in the guide container and fades in three of its
 * views: the step label, the input text and the description. Only the description's fade has a
 * callback, NewGuideStep6ShownCallback, so that animation is the one that drives the next step.
 */
package brarovel.ai.alledor.activity;

import android.view.View;
import android.widget.TextView;

import app.ui.misc.ViewAnimUtils;
import brarovel.ai.alledor.databinding.ActivityNewGuideBinding;
import brarovel.ai.alledor.databinding.LayoutNewGuide6Binding;

public final class NewGuideStep6Listener implements View.OnClickListener {

    public final NewGuideActivity activity;
    public final LayoutNewGuide6Binding binding6;

    public NewGuideStep6Listener(NewGuideActivity activity, LayoutNewGuide6Binding binding6) {
        this.activity = activity;
        this.binding6 = binding6;
    }

    @Override
    public final void onClick(View view) {
        NewGuideActivity activity = this.activity;
        ((ActivityNewGuideBinding) activity.getVb()).flContent.removeAllViews();
        ((ActivityNewGuideBinding) activity.getVb()).flContent.addView(binding6.getRoot());
        TextView textView = binding6.tvStep;
        ViewAnimUtils.animateFadeIn(textView, null, 6);
        TextView textView2 = binding6.tvInput;
        // The input text fades in without a callback, the same way as the step label.
        ViewAnimUtils.animateFadeIn(textView2, null, 6);
        TextView textView3 = binding6.tvDesc;
        ViewAnimUtils.animateFadeIn(textView3, new NewGuideStep6ShownCallback(activity, binding6), 2);
    }
}
