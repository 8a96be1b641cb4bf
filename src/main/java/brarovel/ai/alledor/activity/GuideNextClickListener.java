/*
 * Click handler that moves from the first guide layout to the second. It throttles clicks through
 * the activity's shared lastClickTime, attaches the second page's root to the given
 * ConstraintLayout with the given layout params only when that root has no parent, logs a new-user
 * analytics event when AppUtils marks the user as new, and then slides from the first layout to
 * the second.
 */
package brarovel.ai.alledor.activity;

import analytics.Analytics;
import analytics.AnalyticsEvent;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.misc.AnimationHelper;

import strings.StringDecoder;

import brarovel.ai.alledor.databinding.Guide1Binding;
import brarovel.ai.alledor.databinding.Guide2Binding;
import brarovel.ai.alledor.utils.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class GuideNextClickListener implements View.OnClickListener {
    public final SplashGuideActivity activity;
    public final Guide2Binding guide2Binding;
    public final ConstraintLayout constraintLayout;
    public final ConstraintLayout.LayoutParams layoutParams;
    public final Guide1Binding guide1Binding;

    public GuideNextClickListener(SplashGuideActivity splashGuideActivity, Guide2Binding guide2Binding, ConstraintLayout constraintLayout, ConstraintLayout.LayoutParams layoutParams, Guide1Binding guide1Binding) {
        this.activity = splashGuideActivity;
        this.guide2Binding = guide2Binding;
        this.constraintLayout = constraintLayout;
        this.layoutParams = layoutParams;
        this.guide1Binding = guide1Binding;
    }

    @Override
    public final void onClick(View view) {
        String str = activity.getTAG();
        // Ignore clicks that come within two seconds of the last handled one
        if (System.currentTimeMillis() - activity.lastClickTime.longValue() >= 2000) {
            activity.lastClickTime = Long.valueOf(System.currentTimeMillis());
            Guide2Binding guide2Binding2 = guide2Binding;
            // A root that already has a parent counts as already shown, so later clicks only
            // update the time.
            if (guide2Binding2.getRoot().getParent() == null) {
                ConstraintLayout root = guide2Binding2.getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                ViewGroup viewGroup = constraintLayout;
                if (viewGroup.indexOfChild(root) != -1) {
                    viewGroup.removeView(guide2Binding2.getRoot());
                }
                // Uses the layout params captured at construction to place the page inside the
                // constraint layout.
                viewGroup.addView(guide2Binding2.getRoot(), layoutParams);
                if (AppUtils.isNewUser) {
                    Analytics.logEvent(activity, AnalyticsEvent.NewUser, StringDecoder.decode("", ""));
                }
                ConstraintLayout root2 = guide1Binding.getRoot();
                Intrinsics.checkNotNullExpressionValue(root2, "getRoot(...)");
                ConstraintLayout root3 = guide2Binding2.getRoot();
                Intrinsics.checkNotNullExpressionValue(root3, "getRoot(...)");
                // Runs after the add, so the second layout is attached before the slide starts.
                AnimationHelper.slideLayouts(root2, root3);
            }
        }
    }
}
