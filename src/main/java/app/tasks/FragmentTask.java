package app.tasks;

import app.explore2.BaseFragment;
import app.explore2.ExploreFragment;
import brarovel.ai.alledor.databinding.FragmentDiscountBinding;

/**
 * Plays the buy button's Lottie animation of a DiscountFragment again (posted after its pulse), or
 * refreshes the visible videos of an ExploreFragment (posted after its scroll stops).
 */
public final class FragmentTask implements Runnable {
    public final BaseFragment fragment;
    public final int kind;

    public FragmentTask(BaseFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The explore list posts it after a scroll settles: start the videos now visible.
        if (fragment instanceof ExploreFragment) {
            ((ExploreFragment) fragment).updateVisibleItems();
            return;
        }
        ((FragmentDiscountBinding) fragment.getBinding()).lavBuy.playAnimation();
    }
}
