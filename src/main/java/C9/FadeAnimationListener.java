package C9;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import brarovel.ai.alledor.rate.view.StarCheckView;

/** When the star's shrink animation ends, the star is drawn statically again. */
public final class FadeAnimationListener extends AnimatorListenerAdapter {
    public final StarCheckView star;

    public FadeAnimationListener(StarCheckView star) {
        this.star = star;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        star.setFadeAnimator(null);
        star.invalidate();
    }
}
