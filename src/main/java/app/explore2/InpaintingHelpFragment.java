/*
 * Shows the inpainting help screen. The top spacer is sized to the status bar height and the
 * cancel icon gets a click listener. Two inset values read from the arguments are stored in fields
 * and handed to an ExpandOnLayoutListener that runs on global layout. logScreenView passes the
 * same two insets to FragmentLauncher.close.
 */
package app.explore2;


import androidx.appcompat.app.AppCompatActivity;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import strings.StringDecoder;
import app.ui.misc.FragmentLauncher;
import app.ui.misc.ExpandOnLayoutListener;
import brarovel.ai.alledor.activity.ShareOrResumeClickListener;
import brarovel.ai.alledor.databinding.FragmentInpaintingHelpBinding;
import brarovel.ai.alledor.vm.NoViewModel;

public final class InpaintingHelpFragment extends BaseFragment<FragmentInpaintingHelpBinding, NoViewModel> {
    /**
     * Inset values read from the arguments, each defaulting to 0 when its key is absent; both are
     * reused by logScreenView.
     */
    public int endInset;
    public int startInset;

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ViewGroup.LayoutParams layoutParams = getBinding().spaceTop.getLayoutParams();
        AppCompatActivity hostActivity = getHostActivity();
        int i = 0;
        boolean found = false;
        Resources resources = hostActivity.getResources();
        // System status bar height, or 24dp when it can't be resolved
        try {
            int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
            // getIdentifier returns 0 when no such system dimen exists, so only a positive id is
            // looked up.
            if (identifier > 0) {
                i = resources.getDimensionPixelSize(identifier);
                found = true;
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        if (!found) {
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 24dp is converted to pixels; at a display
            // density of 2.0 that gives 48.
            i = (int) TypedValue.applyDimension(1, 24, hostActivity.getResources().getDisplayMetrics());
        }
        layoutParams.height = i;
        // The new height takes effect only after the layout pass that requestLayout asks for.
        getBinding().spaceTop.requestLayout();
        getBinding().ivCancel.setOnClickListener(new ShareOrResumeClickListener(this, 1));
        BaseBundle x = getArguments();
        Integer start = x != null ? Integer.valueOf(x.getInt(StringDecoder.decode("", ""), 0)) : null;
        this.startInset = start;
        BaseBundle x2 = getArguments();
        Integer end = x2 != null ? Integer.valueOf(x2.getInt(StringDecoder.decode("", ""), 0)) : null;
        this.endInset = end;
        int i3 = this.startInset;
        // 0 is View.VISIBLE; the view is shown before the layout listener is registered.
        view.setVisibility(0);
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ExpandOnLayoutListener(view, i3, this.endInset));
    }

    @Override
    public final String getLogTag() {
        return StringDecoder.decode("", "");
    }

    @Override
    public final void logScreenView() {
        FragmentLauncher.close(getHostActivity(), InpaintingHelpFragment.class, this.startInset, this.endInset);
    }
}
