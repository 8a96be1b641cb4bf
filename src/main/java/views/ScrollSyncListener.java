package views;

import android.animation.ObjectAnimator;

import androidx.recyclerview.widget.RecyclerView;

import brarovel.ai.alledor.widget.FastScrollView;

/**
 * Keeps the fast-scroll thumb in step with the list while it scrolls on its own (not dragged):
 * moves the thumb to the scrolled fraction, fades it in, and schedules the hide 2 s later.
 */
public final class ScrollSyncListener extends RecyclerView.OnScrollListener {
    public final FastScrollView view;

    public ScrollSyncListener(FastScrollView view) {
        this.view = view;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy == 0 || view.dragging || view.thumbView == null) {
            return;
        }
        int range = recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent();
        float fraction = range > 0 ? (float) recyclerView.computeVerticalScrollOffset() / range : 0.0f;
        view.thumbParams.topMargin = (int) (fraction * (view.getHeight() - view.thumbView.getHeight()));
        view.thumbView.setLayoutParams(view.thumbParams);
        ObjectAnimator showAnimator = view.showAnimator;
        if (showAnimator != null && view.thumbView.getImageAlpha() == 0 && !showAnimator.isRunning()) {
            showAnimator.start();
        }
        view.removeCallbacks(view.hideTask);
        view.postDelayed(view.hideTask, 2000L);
    }
}
