/*
 * Kind-selected action for the second guide layout and the splash screen. Kind 0 fades in the
 * emoji and then the tip text, passing a GuideClickListener over the same binding to the second
 * fade. Any other kind clears SplashActivity.waitingPermission and navigates on. This matches
 * GuideStepAction's default branch, except that no analytics event is logged.
 */
package brarovel.ai.alledor.activity;

import kotlin.Unit;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.ui.misc.ViewAnimUtils;
import app.ai.upload.GuideClickListener;
import brarovel.ai.alledor.databinding.LayoutNewGuide2Binding;
import brarovel.ai.alledor.utils.AppUtils;

public final class GuideTipAction implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * target must be a LayoutNewGuide2Binding for kind 0 and a SplashActivity otherwise; a
     * mismatch throws ClassCastException in invoke.
     */
    public GuideTipAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {

            case 0: {
                LayoutNewGuide2Binding binding = (LayoutNewGuide2Binding) target;
                int guideState = NewGuideActivity.guideState;
                {
                    {
                        {
                            {
                                {
                                    AppCompatImageView ivEmoji = binding.ivEmoji;
                                    Intrinsics.checkNotNullExpressionValue(ivEmoji, "ivEmoji");
                                    ViewAnimUtils.animateFadeIn(ivEmoji, null, 6);
                                }
                                {
                                    TextView tvTip = binding.tvTip;
                                    Intrinsics.checkNotNullExpressionValue(tvTip, "tvTip");
                                    // Only the tip-text fade gets a listener, and it passes a
                                    // different last argument than the emoji fade; ViewAnimUtils
                                    // decides what those values do.
                                    ViewAnimUtils.animateFadeIn(tvTip, new GuideClickListener(binding, 2), 2);
                                }
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }

            default: {
                SplashActivity activity = (SplashActivity) target;
                {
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
