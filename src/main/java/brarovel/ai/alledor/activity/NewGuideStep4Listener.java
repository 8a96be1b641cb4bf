/*
 * On click, makes the fourth guide layout the only content of the guide activity's container and
 * fades in its step label and description. The description's fade takes NewGuideStep4ShownCallback
 * to carry the guide forward.
 */
package brarovel.ai.alledor.activity;

import android.view.View;
import android.widget.TextView;

import app.ui.misc.ViewAnimUtils;
import brarovel.ai.alledor.databinding.ActivityNewGuideBinding;
import brarovel.ai.alledor.databinding.LayoutNewGuide4Binding;

public final class NewGuideStep4Listener implements View.OnClickListener {

    public final NewGuideActivity activity;
    public final LayoutNewGuide4Binding binding4;

    public NewGuideStep4Listener(NewGuideActivity activity, LayoutNewGuide4Binding binding4) {
        this.activity = activity;
        this.binding4 = binding4;
    }

    @Override
    public final void onClick(View view) {
        NewGuideActivity activity = this.activity;
        ((ActivityNewGuideBinding) activity.getVb()).flContent.removeAllViews();
        ((ActivityNewGuideBinding) activity.getVb()).flContent.addView(binding4.getRoot());
        TextView textView = binding4.tvStep;
        // The label gets no callback, so only the description's fade hands control to the next
        // step.
        ViewAnimUtils.animateFadeIn(textView, null, 6);
        TextView textView2 = binding4.tvDesc;
        ViewAnimUtils.animateFadeIn(textView2, new NewGuideStep4ShownCallback(activity, binding4), 2);
    }
}
