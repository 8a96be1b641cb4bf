/*
 * Animator listener for NoAdFragment. When an animation ends, it pulses the buy button and then
 * posts a FragmentRunnable for the owner with a 200 ms delay on the view model's handler. Repeats
 * only pass through to the base adapter.
 */
package app.explore2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;

import app.ui.misc.ViewAnimUtils;
import kotlin.jvm.internal.Intrinsics;
import tasks.FragmentRunnable;

import brarovel.ai.alledor.databinding.FragmentNoAdBinding;
import brarovel.ai.alledor.vm.ProViewModel;

public final class NoAdBuyAnimationListener extends AnimatorListenerAdapter {
    public final NoAdFragment owner;

    public NoAdBuyAnimationListener(NoAdFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        super.onAnimationRepeat(animation);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        super.onAnimationEnd(animation);
        NoAdFragment owner = this.owner;
        ViewAnimUtils.pulseAnimation(((FragmentNoAdBinding) owner.getBinding()).btnBuy);

        ProViewModel vm = (ProViewModel) owner.getViewModel();
        Runnable task = new FragmentRunnable(owner, 1);
        Handler handler = vm.getHandler();
        // The delayed task goes onto the view model's handler, so removing that handler's
        // callbacks would also cancel it.
        handler.postDelayed(task, 200L);
    }
}
