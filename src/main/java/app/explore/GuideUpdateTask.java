/*
 * Runnable whose action is chosen by kind, with target cast to match. Kind 0 hides lavImage on an
 * ItemMainExploreBinding, and kind 1 sets a fixed drawable on a LayoutNewGuide6Binding's imgStyle.
 * Any other kind plays the lavBuy animation in a SaveDiscountFragment's binding. A kind paired
 * with the wrong target type throws ClassCastException.
 */
package app.explore;

import android.view.View;

import app.explore2.SaveDiscountFragment;
import brarovel.ai.alledor.R;
import brarovel.ai.alledor.databinding.FragmentSaveDiscountBinding;
import brarovel.ai.alledor.databinding.ItemMainExploreBinding;
import brarovel.ai.alledor.databinding.LayoutNewGuide6Binding;

public final class GuideUpdateTask implements Runnable {
    public final int kind;
    public final Object target;

    public GuideUpdateTask(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                View lavImage = ((ItemMainExploreBinding) obj).lavImage;
                // 8 is View.GONE; the view is touched only when it is not already gone.
                if (lavImage != null && lavImage.getVisibility() != 8) {
                    lavImage.setVisibility(8);
                    return;
                }
                return;
            case 1:
                LayoutNewGuide6Binding layoutNewGuide6Binding = (LayoutNewGuide6Binding) obj;
                layoutNewGuide6Binding.imgStyle.setImageResource(R.drawable.new_rectangle_81);
                return;
            // Every kind other than 0 and 1 lands here.
            default:
                ((FragmentSaveDiscountBinding) ((SaveDiscountFragment) obj).getBinding()).lavBuy.playAnimation();
                return;
        }
    }
}
