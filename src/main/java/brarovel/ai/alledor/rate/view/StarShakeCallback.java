/*
 * Runs when the last star's animation ends after a stepwise fill. If animation was requested and
 * the controller is not flagged as animating, it unchecks every star and rotates the given star
 * back and forth.
 */
package brarovel.ai.alledor.rate.view;

import rating.RatingAnimatorListener;

import android.animation.ObjectAnimator;

import java.util.ArrayList;

public final class StarShakeCallback implements StarCheckView.AnimationEndCallback {
    public final StarRatingController controller;
    public final boolean shouldAnimate;
    public final StarCheckView star;

    public StarShakeCallback(StarRatingController controller, boolean shouldAnimate, StarCheckView star) {
        this.controller = controller;
        this.shouldAnimate = shouldAnimate;
        this.star = star;
    }

    @Override
    public final void onEnd() {
        if (this.shouldAnimate && !this.controller.animating) {
            for (StarCheckView starCheckView : (ArrayList<StarCheckView>) this.controller.stars) {
                starCheckView.setCheck(false);
            }
            final ObjectAnimator shakeAnim = ObjectAnimator.ofFloat(this.star, "rotation", 20.0F, -20.0F, 20.0F, -20.0F, 0.0F);
            shakeAnim.setDuration(2000L);
            shakeAnim.addListener(new RatingAnimatorListener(this.controller));
            shakeAnim.start();
            // The animator is stored on the controller so that setSelectedCount can end this
            // two-second shake if the user selects a rating while it runs.
            controller.animator = shakeAnim;
        }
    }
}
