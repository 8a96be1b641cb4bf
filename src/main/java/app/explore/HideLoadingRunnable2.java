/*
 * Runnable that hides a main-style item's lavImage view; ImageLoadListener posts it to the main
 * thread when the image is ready.
 */
package app.explore;

import android.view.View;

import brarovel.ai.alledor.databinding.ItemMainStyleBinding;

public final class HideLoadingRunnable2 implements Runnable {
    public final BindingViewHolder holder;

    public HideLoadingRunnable2(BindingViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        // Throws ClassCastException if the holder has any other binding type.
        ItemMainStyleBinding itemMainStyleBinding = (ItemMainStyleBinding) this.holder.binding;
        View lavImage = itemMainStyleBinding.lavImage;
        if (lavImage != null) {
            // 8 is View.GONE, set only when not already gone.
            if (lavImage.getVisibility() != 8) {
                lavImage.setVisibility(8);
            }
        }
    }
}
