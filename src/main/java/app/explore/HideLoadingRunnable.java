/*
 * Hides the loading view lavImage of an ItemExploreBinding, setting it to GONE (8) only if it is
 * not already; ExploreImageLoadListener posts it to the main thread.
 */
package app.explore;

import android.view.View;

import brarovel.ai.alledor.databinding.ItemExploreBinding;

public final class HideLoadingRunnable implements Runnable {
    public final ItemExploreBinding binding;

    public HideLoadingRunnable(ItemExploreBinding itemExploreBinding) {
        this.binding = itemExploreBinding;
    }

    @Override
    public final void run() {
        View lavImage = binding.lavImage;
        if (lavImage != null && lavImage.getVisibility() != 8) {
            lavImage.setVisibility(8);
        }
    }
}
