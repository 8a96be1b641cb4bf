/*
 * Moves the splash guide from the Guide2 page to the NewGuide3 page when clicked. The NewGuide3
 * root is added to the shared container with the given layout params, and the two roots are
 * animated by AnimationHelper.slideLayouts. Clicks are debounced through the activity's
 * lastClickTime. The page is added only while its root has no parent, so clicks after the first
 * transition do nothing. New users also log an analytics event.
 */
package brarovel.ai.alledor.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import strings.StringDecoder;

import app.ui.misc.AnimationHelper;

import analytics.Analytics;
import analytics.AnalyticsEvent;

import brarovel.ai.alledor.databinding.Guide2Binding;
import brarovel.ai.alledor.databinding.NewGuide3Binding;
import brarovel.ai.alledor.utils.AppUtils;

public final class SplashGuideClickListener implements View.OnClickListener {
    public final SplashGuideActivity activity;
    public final NewGuide3Binding guideBinding;
    public final ConstraintLayout container;
    public final ConstraintLayout.LayoutParams layoutParams;
    public final Guide2Binding guideBinding2;

    public SplashGuideClickListener(SplashGuideActivity splashGuideActivity, NewGuide3Binding newGuide3Binding, ConstraintLayout constraintLayout, ConstraintLayout.LayoutParams layoutParams, Guide2Binding guide2Binding) {
        this.activity = splashGuideActivity;
        this.guideBinding = newGuide3Binding;
        this.container = constraintLayout;
        this.layoutParams = layoutParams;
        this.guideBinding2 = guide2Binding;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        SplashGuideActivity activity = this.activity;
        Long lastClickTime = activity.lastClickTime;
        // Clicks within 2000 ms of the last accepted click are dropped, and only accepted clicks
        // update the timestamp. For example, clicks at 0, 1500 and 2100 ms accept the ones at 0
        // and 2100.
        if (currentTimeMillis - lastClickTime >= 2000L) {
            activity.lastClickTime = System.currentTimeMillis();
            NewGuide3Binding guideBinding = this.guideBinding;
            // A root that already has a parent counts as shown, so the add and the animation are
            // skipped.
            if (guideBinding.getRoot().getParent() == null) {
                ConstraintLayout root = guideBinding.getRoot();
                ViewGroup container = this.container;
                if (container.indexOfChild(root) != -1) {
                    container.removeView(guideBinding.getRoot());
                }
                // addView would throw if the root still had a parent, which the check above rules
                // out.
                container.addView(guideBinding.getRoot(), layoutParams);
                if (AppUtils.isNewUser) {
                    Analytics.logEvent(activity, AnalyticsEvent.NewUser, StringDecoder.decode("", ""));
                }
                ConstraintLayout previousRoot = guideBinding2.getRoot();
                ConstraintLayout nextRoot = guideBinding.getRoot();
                // The old Guide2 root is passed first and the newly added root second.
                AnimationHelper.slideLayouts(previousRoot, nextRoot);
            }
        }
    }
}
