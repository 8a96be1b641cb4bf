/*
 * Pulses the buy button and schedules follow-up work when the discount screen's animator ends.
 * After the pulse starts, a FragmentTask built with the value 1 is posted on the lavBuy view to
 * run 200 ms later. The repeat callback only checks its argument and defers to the adapter.
 */
package app.explore2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.tasks.FragmentTask;
import app.ui.misc.ViewAnimUtils;
import kotlin.jvm.internal.Intrinsics;
import brarovel.ai.alledor.databinding.FragmentDiscountBinding;

public final class BuyAnimationListener extends AnimatorListenerAdapter {
    public final DiscountFragment discountFragment;

    public BuyAnimationListener(DiscountFragment discountFragment) {
        this.discountFragment = discountFragment;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter((Object) animation, "animation");
        super.onAnimationEnd(animation);
        BaseFragment fragment = this.discountFragment;
        // The pulse starts at once, while the task goes on lavBuy's message queue, so it runs on
        // the UI thread only after the 200 ms delay.
        ViewAnimUtils.pulseAnimation(((FragmentDiscountBinding) fragment.getBinding()).btnBuy);
        ((FragmentDiscountBinding) fragment.getBinding()).lavBuy.postDelayed(new FragmentTask(fragment, 1), 200L);
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        Intrinsics.checkNotNullParameter((Object) animation, "animation");
        super.onAnimationRepeat(animation);
    }
}
