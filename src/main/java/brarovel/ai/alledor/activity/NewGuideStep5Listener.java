/*
 * On click, shows the fifth guide layout alone in the guide container and fades in its step label
 * and description. NewGuideStep5ShownCallback, which also receives the stored text, is attached to
 * the description's fade.
 */
package brarovel.ai.alledor.activity;

import android.view.View;
import android.widget.TextView;

import app.ui.misc.ViewAnimUtils;
import brarovel.ai.alledor.databinding.ActivityNewGuideBinding;
import brarovel.ai.alledor.databinding.LayoutNewGuide5Binding;

public final class NewGuideStep5Listener implements View.OnClickListener {

    public final NewGuideActivity activity;
    public final LayoutNewGuide5Binding binding5;
    /**
     * Text is not read by this listener and is passed unchanged to NewGuideStep5ShownCallback.
     */
    public final String text;

    public NewGuideStep5Listener(NewGuideActivity activity, LayoutNewGuide5Binding binding5, String text) {
        this.activity = activity;
        this.binding5 = binding5;
        this.text = text;
    }

    @Override
    public final void onClick(View view) {
        NewGuideActivity activity = this.activity;
        ((ActivityNewGuideBinding) activity.getVb()).flContent.removeAllViews();
        ((ActivityNewGuideBinding) activity.getVb()).flContent.addView(binding5.getRoot());
        TextView textView = binding5.tvStep;
        // The step label fades in without a callback; the description's fade is the one that
        // continues the guide.
        ViewAnimUtils.animateFadeIn(textView, null, 6);
        TextView textView2 = binding5.tvDesc;
        ViewAnimUtils.animateFadeIn(textView2, new NewGuideStep5ShownCallback(activity, binding5, text), 2);
    }
}
