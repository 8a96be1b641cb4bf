/*
 * Runs one of two jobs chosen by kind and casts target to match it, so a caller must pair kind 0
 * with a style holder and any other kind with a SplashActivity, or the cast fails.
 * CropRatioLoadListener posts kind 0 on the main thread once an image has loaded.
 */
package app.explore;

import android.view.View;

import brarovel.ai.alledor.activity.SplashActivity;
import brarovel.ai.alledor.databinding.ItemMoreStyleBinding;

// kind 0: swap a style holder's animation for its loaded image; otherwise: continue from the splash screen once.
public final class DelayedViewUpdater implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedViewUpdater(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0: {
                BindingViewHolder bindingViewHolder = (BindingViewHolder) obj;
                View view = ((ItemMoreStyleBinding) bindingViewHolder.binding).lavImage;
                // 8 is View.GONE and 0 is View.VISIBLE; a null view is skipped, and visibility is
                // only written when it differs.
                if (view != null && view.getVisibility() != 8) {
                    view.setVisibility(8);
                }
                View view2 = ((ItemMoreStyleBinding) bindingViewHolder.binding).rivImage;
                if (view2 == null) {
                    return;
                }
                if (view2.getVisibility() != 0) {
                    view2.setVisibility(0);
                    return;
                }
                return;
            }
            default: {
                SplashActivity splashActivity = (SplashActivity) obj;
                // navigated is set before navigateNext is called, so a later run on the same
                // thread does nothing.
                if (!splashActivity.navigated) {
                    splashActivity.navigated = true;
                    splashActivity.navigateNext();
                }
            }
        }
    }
}
