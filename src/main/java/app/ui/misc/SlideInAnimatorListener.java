/*
 * Makes a view visible as soon as its slide-in animation starts, so it can stay hidden until then
 * and appears already moving.
 */
package app.ui.misc;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/** Shows the sliding view when its slide-in animation starts. */
public final class SlideInAnimatorListener extends AnimatorListenerAdapter {
    public final View view;

    public SlideInAnimatorListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        // Visibility is changed only when the view is not already visible.
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
