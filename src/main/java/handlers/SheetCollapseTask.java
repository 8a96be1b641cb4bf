package handlers;

import android.animation.ValueAnimator;
import android.view.View;

import brarovel.ai.alledor.vm.MoreStyleViewModel;

/** Posted when the style sheet was let go above its threshold: the container grows back to the height cap. */
public final class SheetCollapseTask implements Runnable {
    public final View container;
    public final MoreStyleViewModel model;
    public final int maxHeight;

    public SheetCollapseTask(View container, MoreStyleViewModel model, int maxHeight) {
        this.container = container;
        this.model = model;
        this.maxHeight = maxHeight;
    }

    @Override
    public final void run() {
        ValueAnimator animator = ValueAnimator.ofInt(container.getLayoutParams().height, maxHeight);
        animator.setDuration(200L);
        animator.addUpdateListener(animation -> {
            container.getLayoutParams().height = (Integer) animation.getAnimatedValue();
            container.requestLayout();
        });
        animator.start();
    }
}
