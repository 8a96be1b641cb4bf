/*
 * Delayed step of the guide and splash screens, chosen by kind. Kind 0 fades in the hand image and
 * then the tip text of the first guide layout. Any other kind starts a Lottie animation.
 */
package brarovel.ai.alledor.activity;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.jvm.internal.Intrinsics;
import app.ui.misc.ViewAnimUtils;
import brarovel.ai.alledor.databinding.LayoutNewGuide1Binding;

public final class GuideDelayTask implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * target must match kind: a LayoutNewGuide1Binding for 0 and a LottieAnimationView otherwise,
     * or the cast in run throws ClassCastException.
     */
    public GuideDelayTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {

            case 0: {
                LayoutNewGuide1Binding binding = (LayoutNewGuide1Binding) target;
                int guideState = NewGuideActivity.guideState;
                {
                    {
                        // checkNotNullExpressionValue throws at once if the binding field is null,
                        // so the fade helper never gets a null view.
                        AppCompatImageView ivHand = binding.ivHand;
                        Intrinsics.checkNotNullExpressionValue(ivHand, "ivHand");
                        ViewAnimUtils.animateFadeIn(ivHand, null, 6);
                    }
                }
                {
                    {
                        TextView tvTipContent = binding.tvTipContent;
                        Intrinsics.checkNotNullExpressionValue(tvTipContent, "tvTipContent");
                        ViewAnimUtils.animateFadeIn(tvTipContent, null, 6);
                    }
                }
                return;
            }

            default: {
                LottieAnimationView view = (LottieAnimationView) target;
                int splashState = SplashActivity.NO_FLAGS;
                {
                    view.playAnimation();
                }
                return;
            }
        }
    }
}
