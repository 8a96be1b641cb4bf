/*
 * Kind-selected action for the guide and splash screens. Kind 0 pulses the next button of the
 * fourth guide layout, scaling it to 1.2 and back on both axes at once. Any other kind treats
 * target as SplashActivity: it logs the Enable_Success event, clears waitingPermission and moves
 * on to the next screen.
 */
package brarovel.ai.alledor.activity;

import kotlin.Unit;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.widget.FrameLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import strings.StringDecoder;
import analytics.Analytics;
import analytics.AnalyticsEvent;
import brarovel.ai.alledor.databinding.LayoutNewGuide4Binding;
import brarovel.ai.alledor.utils.AppUtils;

public final class GuideStepAction implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * target must be a LayoutNewGuide4Binding for kind 0 and a SplashActivity for anything else,
     * or the cast in invoke throws ClassCastException.
     */
    public GuideStepAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {

            case 0: {
                LayoutNewGuide4Binding binding = (LayoutNewGuide4Binding) target;
                int guideState = NewGuideActivity.guideState;
                {
                    {
                        FrameLayout btnNext = binding.btnNext;
                        Intrinsics.checkNotNullExpressionValue(btnNext, "btnNext");
                        AnimatorSet set = new AnimatorSet();
                        // Both animators share the set's 400 ms duration. Each axis reaches 1.2 at
                        // the midpoint and is back at 1.0 at the end, so the button finishes at
                        // its original size.
                        set.playTogether(
                                ObjectAnimator.ofFloat(btnNext, "scaleX", 1.0f, 1.2f, 1.0f),
                                ObjectAnimator.ofFloat(btnNext, "scaleY", 1.0f, 1.2f, 1.0f));
                        set.setDuration(400L);
                        set.start();
                    }
                }
                return Unit.INSTANCE;
            }

            default: {
                SplashActivity activity = (SplashActivity) target;
                int splashState = SplashActivity.NO_FLAGS;
                {
                    {
                        Analytics.logEvent(activity, AnalyticsEvent.Enable_Success, StringDecoder.decode("", ""));
                    }
                    // The flag is cleared before navigateNext is called, so any check of it made
                    // during navigation already sees false.
                    activity.waitingPermission = false;
                    {
                        AppUtils appUtils = AppUtils.INSTANCE;
                        {
                            activity.navigateNext();
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
