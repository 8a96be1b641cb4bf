/*
 * On click, fades the second guide layout with animateFade. NewGuideStep2HiddenCallback is the
 * fade's callback and carries the second and third guide bindings.
 */
package brarovel.ai.alledor.activity;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.misc.ViewAnimUtils;
import brarovel.ai.alledor.databinding.LayoutNewGuide2Binding;
import brarovel.ai.alledor.databinding.LayoutNewGuide3Binding;

public final class NewGuideStep2Listener implements View.OnClickListener {

    public final LayoutNewGuide2Binding binding2;
    public final NewGuideActivity activity;
    public final LayoutNewGuide3Binding binding3;

    public NewGuideStep2Listener(NewGuideActivity activity, LayoutNewGuide2Binding binding2, LayoutNewGuide3Binding binding3) {
        this.binding2 = binding2;
        this.activity = activity;
        this.binding3 = binding3;
    }

    @Override
    public final void onClick(View view) {
        ConstraintLayout root = binding2.getRoot();
        // Only the second layout is animated here; the third binding is not used directly and is
        // passed on to NewGuideStep2HiddenCallback.
        ViewAnimUtils.animateFade(root, false, new NewGuideStep2HiddenCallback(activity, binding2, binding3));
    }
}
