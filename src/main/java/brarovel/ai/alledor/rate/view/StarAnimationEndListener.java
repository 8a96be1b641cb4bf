/*
 * Animator listener for a StarCheckView: when the star's animation finishes, it runs the star's
 * end callback if one is set, then clears the star's animator reference.
 */
package brarovel.ai.alledor.rate.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class StarAnimationEndListener extends AnimatorListenerAdapter {
    public final StarCheckView star;

    public StarAnimationEndListener(StarCheckView star) {
        this.star = star;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        StarCheckView.AnimationEndCallback callback = star.animationEndCallback;
        if (callback != null) {
            callback.onEnd();
        }
        star.animator = null;
    }
}
