package app.tasks;

import app.explore2.BaseFragment;
import brarovel.ai.alledor.databinding.FragmentDiscountBinding;

/** Plays the buy button's Lottie animation of a DiscountFragment again (posted after its pulse). */
public final class FragmentTask implements Runnable {
    public final BaseFragment fragment;
    public final int kind;

    public FragmentTask(BaseFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ((FragmentDiscountBinding) fragment.getBinding()).lavBuy.playAnimation();
    }
}
