/*
 * Animates the container's layout height from its current value down to zero over 200 ms, asking
 * for a new layout on every frame. On the final frame it pops MoreStyleDialog from the host
 * activity.
 */
package handlers;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

import app.explore2.MoreStyleDialog;
import app.navigation.FragmentNavigator;
import brarovel.ai.alledor.activity.BaseActivity;
import brarovel.ai.alledor.vm.MoreStyleViewModel;

/**
 * Posted when the style sheet was let go below its threshold: the container shrinks to no
 * height, then the MoreStyleDialog is closed.
 */
public final class SheetExpandTask implements Runnable {
    public final View container;
    public final MoreStyleViewModel model;
    public final Context context;
    public final BaseActivity hostActivity;

    public SheetExpandTask(View container, MoreStyleViewModel model, Context context, BaseActivity hostActivity) {
        this.container = container;
        this.model = model;
        this.context = context;
        this.hostActivity = hostActivity;
    }

    @Override
    public final void run() {
        // The start value is read when the task runs, so the shrink begins from wherever the drag
        // left the sheet.
        ValueAnimator animator = ValueAnimator.ofInt(container.getLayoutParams().height, 0);
        animator.setDuration(200L);
        animator.addUpdateListener(animation -> {
            container.getLayoutParams().height = (Integer) animation.getAnimatedValue();
            container.requestLayout();
            // The animated fraction reaches 1 only on the last frame, after the height is already
            // 0. The dialog therefore closes once the sheet is fully collapsed.
            if (animation.getAnimatedFraction() >= 1.0f) {
                FragmentNavigator.popFragment(hostActivity, MoreStyleDialog.class);
            }
        });
        animator.start();
    }
}
