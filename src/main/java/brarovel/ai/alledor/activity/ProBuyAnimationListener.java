/*
 * Animator listener for ProActivity's buy button. When an animation ends, it pulses btnBuy and
 * posts ProBuyAnimationRunnable on the activity's main handler after 200 ms. Repeat events only
 * reach the base class.
 */
package brarovel.ai.alledor.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.ui.misc.ViewAnimUtils;
import brarovel.ai.alledor.databinding.ActivityProBinding;

public final class ProBuyAnimationListener extends AnimatorListenerAdapter {

    public final ProActivity activity;

    public ProBuyAnimationListener(ProActivity proActivity) {
        this.activity = proActivity;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        ProActivity proActivity = this.activity;
        ViewAnimUtils.pulseAnimation(((ActivityProBinding) proActivity.getVb()).btnBuy);
        proActivity.getMainHandler().postDelayed(new ProBuyAnimationRunnable(proActivity), 200L);
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        super.onAnimationRepeat(animator);
    }
}
