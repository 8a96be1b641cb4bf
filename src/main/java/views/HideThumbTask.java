package views;

import android.animation.ObjectAnimator;

import brarovel.ai.alledor.widget.FastScrollView;

/** Posted 2 s after a drag or a scroll ends: fades the fast-scroll thumb out. */
public final class HideThumbTask implements Runnable {
    public final FastScrollView view;

    public HideThumbTask(FastScrollView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        ObjectAnimator hideAnimator = view.hideAnimator;
        if (hideAnimator != null && view.thumbView.getImageAlpha() != 0) {
            hideAnimator.start();
        }
    }
}
