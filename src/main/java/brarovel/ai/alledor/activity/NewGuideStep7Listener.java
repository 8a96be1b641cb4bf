/*
 * On click, replaces the guide content with the seventh layout and runs
 * AnimationHelper.slideLayouts between the sixth and seventh layouts. It then fades in the seventh
 * layout's image and its description; the description's fade carries NewGuideStep7ShownCallback.
 */
package brarovel.ai.alledor.activity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.misc.AnimationHelper;
import app.ui.misc.ViewAnimUtils;
import brarovel.ai.alledor.databinding.ActivityNewGuideBinding;
import brarovel.ai.alledor.databinding.LayoutNewGuide6Binding;
import brarovel.ai.alledor.databinding.LayoutNewGuide7Binding;
import brarovel.ai.alledor.widget.RoundImageView;

public final class NewGuideStep7Listener implements View.OnClickListener {

    public final NewGuideActivity activity;
    public final LayoutNewGuide6Binding binding6;
    public final LayoutNewGuide7Binding binding7;

    /**
     * The constructor takes the seventh binding before the sixth, so arguments passed in field
     * order would land in the wrong fields.
     */
    public NewGuideStep7Listener(NewGuideActivity activity, LayoutNewGuide7Binding binding7, LayoutNewGuide6Binding binding6) {
        this.activity = activity;
        this.binding7 = binding7;
        this.binding6 = binding6;
    }

    @Override
    public final void onClick(View view) {
        NewGuideActivity activity = this.activity;
        ((ActivityNewGuideBinding) activity.getVb()).flContent.removeAllViews();
        ((ActivityNewGuideBinding) activity.getVb()).flContent.addView(binding7.getRoot());
        // The sixth layout has just been removed from flContent by the line above and is still
        // passed to slideLayouts, together with the seventh.
        ConstraintLayout root = binding6.getRoot();
        ConstraintLayout root2 = binding7.getRoot();
        AnimationHelper.slideLayouts(root, root2);
        RoundImageView roundImageView = binding7.ivImage;
        // The image fades in without a callback; only the description's fade continues the guide.
        ViewAnimUtils.animateFadeIn(roundImageView, null, 6);
        TextView textView = binding7.tvDesc;
        ViewAnimUtils.animateFadeIn(textView, new NewGuideStep7ShownCallback(activity, binding7), 2);
    }
}
