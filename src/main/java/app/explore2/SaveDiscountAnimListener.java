/*
 * Animator listener that, when its animation ends, starts a pulse on SaveDiscountFragment's buy
 * button. 200 ms later it runs GuideUpdateTask with argument 2 through the view model's handler.
 */
package app.explore2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.ui.misc.ViewAnimUtils;
import app.explore.GuideUpdateTask;

import brarovel.ai.alledor.databinding.FragmentSaveDiscountBinding;
import brarovel.ai.alledor.vm.SaveDiscountViewModel;

public final class SaveDiscountAnimListener extends AnimatorListenerAdapter {

    public final SaveDiscountFragment fragment;

    public SaveDiscountAnimListener(SaveDiscountFragment saveDiscountFragment) {
        this.fragment = saveDiscountFragment;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        SaveDiscountFragment saveDiscountFragment = this.fragment;
        // The pulse starts at once, while the guide task is queued on the handler owned by
        // SaveDiscountViewModel. onAnimationRepeat adds nothing beyond the superclass.
        ViewAnimUtils.pulseAnimation(((FragmentSaveDiscountBinding) saveDiscountFragment.getBinding()).btnBuy);
        ((SaveDiscountViewModel) saveDiscountFragment.getViewModel()).getHandler().postDelayed(new GuideUpdateTask(saveDiscountFragment, 2), 200L);
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        super.onAnimationRepeat(animator);
    }
}
