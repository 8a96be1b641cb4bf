/*
 * Retry-tip listener created by EnhancerCallback after an ad fails to load. Closing the tip puts
 * the screen back to idle by hiding the loading view, showing the start text and re-enabling the
 * view. Retrying asks the full-screen ad to load and show again.
 */
package app.explore2;

import android.view.View;

import brarovel.ai.alledor.activity.BaseActivity;
import brarovel.ai.alledor.ad.FullScreenAd;
import brarovel.ai.alledor.databinding.LayoutEnhancerBinding;

public final class EnhancerLoadCallback implements BottomTipFragment.TipListener {
    public final EnhancerFragment fragment;
    public final View view;

    public EnhancerLoadCallback(EnhancerFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void onClose() {
        // These steps match the idle-state restore in EnhancerCallback.onAdClosed, but no
        // enhancement is started here.
        View magpicLoadingView = ((LayoutEnhancerBinding) this.fragment.getBinding()).magpicLoadingView;
        if (magpicLoadingView != null && magpicLoadingView.getVisibility() != 8) {
            magpicLoadingView.setVisibility(8);
        }
        View tvTryOnce = ((LayoutEnhancerBinding) this.fragment.getBinding()).tvTryOnce;
        if (tvTryOnce != null && tvTryOnce.getVisibility() != 0) {
            tvTryOnce.setVisibility(0);
        }
        this.view.setEnabled(true);
    }

    @Override
    public final void onRetry() {
        // A retry leaves the loading view and the disabled view as they are.
        BaseActivity hostActivity = this.fragment.getHostActivity();
        FullScreenAd.instance.loadAndShow(hostActivity);
    }
}
