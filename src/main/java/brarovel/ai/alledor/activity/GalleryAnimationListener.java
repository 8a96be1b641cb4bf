/*
 * Frame-update hook for a gallery scroll animation. On the first frame it attaches a
 * GalleryActivity.ScrollAnimListener to the stored ObjectAnimator. That listener is built from the
 * activity, the scroll offset and target, and the shared IntRef.
 */
package brarovel.ai.alledor.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

import kotlin.jvm.internal.Ref;

public final class GalleryAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final ObjectAnimator animator;
    public final GalleryActivity activity;
    public final int scrollOffset;
    public final int scrollTarget;
    /**
     * Mutable int holder passed on to ScrollAnimListener, so that listener and the creator of this
     * one share the same value.
     */
    public final Ref.IntRef callback;
    public boolean endListenerAdded;

    /**
     * The end listener goes onto this stored animator, not onto the valueAnimator argument that
     * each frame reports.
     */
    public GalleryAnimationListener(ObjectAnimator animator, GalleryActivity activity, int scrollOffset, int scrollTarget, Ref.IntRef callback) {
        this.animator = animator;
        this.activity = activity;
        this.scrollOffset = scrollOffset;
        this.scrollTarget = scrollTarget;
        this.callback = callback;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        {
            ObjectAnimator animator = this.animator;
            GalleryActivity activity = this.activity;
            {
                GalleryActivity.ScrollAnimListener listener = new GalleryActivity.ScrollAnimListener(activity, scrollOffset, scrollTarget, callback);
                // One end listener: it is added on the first frame only.
                if (!this.endListenerAdded) {
                    animator.addListener(listener);
                    this.endListenerAdded = true;
                }
            }
        }
    }
}
