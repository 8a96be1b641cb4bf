/*
 * Ad callback for the enhancer screen. When an ad fails to load, it counts the failure on the
 * fragment and shows a retry tip backed by EnhancerLoadCallback. When the ad closes, it restores
 * the idle controls and starts the enhancement.
 */
package app.explore2;

import ads.AdCallback;

import android.view.View;

import brarovel.ai.alledor.R;
import brarovel.ai.alledor.databinding.LayoutEnhancerBinding;
import brarovel.ai.alledor.vm.BaseViewModel;
import brarovel.ai.alledor.vm.EnhancerViewModel;

public final class EnhancerCallback extends AdCallback {
    public final EnhancerFragment fragment;
    public final View view;

    public EnhancerCallback(EnhancerFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void onAdLoadFailed() {
        EnhancerFragment fragment = this.fragment;
        // startEnhancement reads this counter, passes whether it reached three, and then resets it
        // to zero.
        fragment.tryCount++;
        EnhancerViewModel model = fragment.getViewModel();
        BaseViewModel.showRetryTip(fragment.getHostActivity(), new EnhancerLoadCallback(fragment, this.view));
    }

    @Override
    public final void onAdClosed() {
        EnhancerFragment fragment = this.fragment;
        ((LayoutEnhancerBinding) fragment.getBinding()).tvTryOnce.setText(R.string.enhancer_start);
        View magpicLoadingView = ((LayoutEnhancerBinding) fragment.getBinding()).magpicLoadingView;
        // 8 is View.GONE and 0 is View.VISIBLE, and each visibility is written only when it
        // differs from the current one.
        if (magpicLoadingView != null && magpicLoadingView.getVisibility() != 8) {
            magpicLoadingView.setVisibility(8);
        }
        View tvTryOnce = ((LayoutEnhancerBinding) fragment.getBinding()).tvTryOnce;
        if (tvTryOnce != null && tvTryOnce.getVisibility() != 0) {
            tvTryOnce.setVisibility(0);
        }
        // Re-enables the view given at construction before the enhancement is launched.
        this.view.setEnabled(true);
        fragment.startEnhancement();
    }
}
