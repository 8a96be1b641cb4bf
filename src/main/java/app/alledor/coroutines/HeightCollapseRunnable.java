/*
 * Animates the enhancer container's layout height from its current value down to zero over 200 ms,
 * then closes EnhancerFragment through the navigator. Each frame writes the new height into the
 * container's layout params and asks for a layout pass.
 */
package app.alledor.coroutines;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

import app.explore2.EnhancerFragment;
import app.navigation.FragmentNavigator;
import brarovel.ai.alledor.activity.BaseActivity;
import brarovel.ai.alledor.vm.EnhancerViewModel;

/**
 * Run when the enhancer sheet was dragged below its threshold: the container shrinks to no
 * height, then the EnhancerFragment is closed.
 */
public final class HeightCollapseRunnable implements Runnable {
    public final View container;
    public final EnhancerViewModel model;
    public final Context context;
    public final BaseActivity hostActivity;

    public HeightCollapseRunnable(View container, EnhancerViewModel model, Context context, BaseActivity hostActivity) {
        this.container = container;
        this.model = model;
        this.context = context;
        this.hostActivity = hostActivity;
    }

    @Override
    public final void run() {
        // Starts from the current params height, so a sheet dragged partway collapses from
        // wherever it was let go.
        ValueAnimator animator = ValueAnimator.ofInt(container.getLayoutParams().height, 0);
        animator.setDuration(200L);
        animator.addUpdateListener(animation -> {
            container.getLayoutParams().height = (Integer) animation.getAnimatedValue();
            container.requestLayout();
            // Popping only once the fraction reaches 1 ties the close to the final frame, after
            // the container is already at zero height.
            if (animation.getAnimatedFraction() >= 1.0f) {
                FragmentNavigator.popFragment(hostActivity, EnhancerFragment.class);
            }
        });
        animator.start();
    }
}
