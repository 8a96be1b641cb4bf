/*
 * Resizes a spacer view in SaveDiscountFragment when the observed view's height changes. When the
 * bottom moves down, the spacer is set to the status bar height; when it moves up, the spacer is
 * set to zero; then a new layout is requested.
 */
package app.explore2;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import brarovel.ai.alledor.activity.BaseActivity;
import brarovel.ai.alledor.databinding.FragmentSaveDiscountBinding;

public final class StatusBarInsetListener implements View.OnLayoutChangeListener {
    public final SaveDiscountFragment fragment;

    public StatusBarInsetListener(SaveDiscountFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        SaveDiscountFragment saveDiscountFragment = this.fragment;
        int height = bottom - top;
        int oldHeight = oldBottom - oldTop;
        // Changes that keep the same height are ignored, and so is the first layout, when
        // oldBottom is still 0. For example, an old range 0 to 1800 becoming 0 to 1920 passes the
        // check and then grows the spacer.
        if (height == oldHeight || oldBottom == 0) {
            return;
        }
        if (bottom > oldBottom) {
            // The layout params are changed in place, so requestLayout must follow for the new
            // height to take effect.
            ViewGroup.LayoutParams layoutParams = ((FragmentSaveDiscountBinding) saveDiscountFragment.getBinding()).space.getLayoutParams();
            BaseActivity activity = saveDiscountFragment.getHostActivity();
            Resources resources = activity.getResources();
            int statusBarHeight;
            // Use the system status bar height, falling back to 24dp
            resolve: {
                try {
                    int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
                    if (identifier > 0) {
                        statusBarHeight = resources.getDimensionPixelSize(identifier);
                        break resolve;
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
                // Reached when the resource id is 0 or the lookup throws. 24dp is converted with
                // the display density, giving 63 pixels at a density of 2.625.
                statusBarHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, activity.getResources().getDisplayMetrics());
            }
            layoutParams.height = statusBarHeight;
        } else {
            ((FragmentSaveDiscountBinding) saveDiscountFragment.getBinding()).space.getLayoutParams().height = 0;
        }
        ((FragmentSaveDiscountBinding) saveDiscountFragment.getBinding()).space.requestLayout();
    }
}
