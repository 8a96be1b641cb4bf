package rating;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import brarovel.ai.alledor.rate.view.StarRatingController;

/** The last star's shake has ended: the controller no longer holds it. */
public final class RatingAnimatorListener extends AnimatorListenerAdapter {
    public final StarRatingController controller;

    public RatingAnimatorListener(StarRatingController controller) {
        this.controller = controller;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        controller.animator = null;
    }
}
