package utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.widget.TextView;

/** Text animation helper of the free-trial overlay (unrelated to app.ui.misc.FeedbackClickListener). */
public final class FeedbackClickListener {
    private FeedbackClickListener() {
    }

    /** Fades the text in over duration ms, reports to listener and returns the started animator. */
    public static ObjectAnimator startAnimation(TextView textView, long duration, Animator.AnimatorListener listener) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(textView, "alpha", 0.0f, 1.0f);
        animator.setDuration(duration);
        animator.addListener(listener);
        animator.start();
        return animator;
    }
}
