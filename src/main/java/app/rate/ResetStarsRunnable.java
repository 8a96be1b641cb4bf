/*
 * Resets the star row through the shared checkHelper: when the controller's currentIndex is
 * negative it clears animating, unchecks every star and starts animateStars over the whole list.
 */
package app.rate;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import brarovel.ai.alledor.rate.view.StarCheckView;
import brarovel.ai.alledor.rate.view.StarRatingController;

public final class ResetStarsRunnable implements Runnable {
    public final RatingState state;

    public ResetStarsRunnable(RatingState ratingState) {
        this.state = ratingState;
    }

    @Override
    public final void run() {
        // checkHelper must be assigned before this runs, or it throws naming "checkHelper".
        StarRatingController starRatingController = this.state.checkHelper;
        if (starRatingController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("checkHelper");
            throw null;
        }
        ArrayList arrayList = starRatingController.stars;
        // A currentIndex of 0 or more returns at once, leaving stars and the animating flag
        // untouched.
        if (starRatingController.currentIndex >= 0) {
            return;
        }
        starRatingController.animating = false;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ((StarCheckView) it.next()).setCheck(false);
        }
        // With five stars this calls animateStars(0, 4, true); an empty list gives animateStars(0,
        // -1, true).
        starRatingController.animateStars(0, arrayList.size() - 1, true);
    }
}
