/*
 * Animates the container's layout height from its current value up to maxHeight over 200 ms,
 * writing the params and requesting layout on every frame.
 */
package app.alledor.coroutines;

import android.animation.ValueAnimator;
import android.view.View;

import brarovel.ai.alledor.vm.EnhancerViewModel;
import kotlin.jvm.internal.Ref;

/** Run when the enhancer sheet was let go above its threshold: the container grows back to its full height. */
public final class HeightExpandRunnable implements Runnable {
    public final View container;
    public final EnhancerViewModel model;
    /**
     * A shared mutable holder, so the target height is read when run() starts, not when this
     * runnable is built.
     */
    public final Ref.IntRef maxHeight;

    public HeightExpandRunnable(View container, EnhancerViewModel model, Ref.IntRef maxHeight) {
        this.container = container;
        this.model = model;
        this.maxHeight = maxHeight;
    }

    @Override
    public final void run() {
        ValueAnimator animator = ValueAnimator.ofInt(container.getLayoutParams().height, maxHeight.element);
        animator.setDuration(200L);
        animator.addUpdateListener(animation -> {
            container.getLayoutParams().height = (Integer) animation.getAnimatedValue();
            container.requestLayout();
        });
        animator.start();
    }
}
