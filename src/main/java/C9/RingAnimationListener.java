package C9;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import brarovel.ai.alledor.rate.view.StarCheckView;

/** When the check's scale animation ends, the star draws its check statically again. */
public final class RingAnimationListener extends AnimatorListenerAdapter {
    public final StarCheckView star;

    public RingAnimationListener(StarCheckView star) {
        this.star = star;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        star.setPulseAnimator(null);
        star.invalidate();
    }
}
