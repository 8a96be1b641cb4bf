/*
 * Hides the scroll-to-top button whenever the main image screen's scroll view reports a change in
 * scrolling, and touches visibility only when the button is not already GONE (8).
 */
package app.explore2;

import fragment.MainImageFragment;
import android.view.View;

import brarovel.ai.alledor.databinding.FragmentMainImageBinding;
import brarovel.ai.alledor.widget.NewNestedScrollView;

public final class ScrollToTopListener implements NewNestedScrollView.OnScrollingChangeListener {
    public final MainImageFragment fragment;

    public ScrollToTopListener(MainImageFragment mainImageFragment) {
        this.fragment = mainImageFragment;
    }

    @Override
    public final void onScrollingChanged() {
        View ivToTop = ((FragmentMainImageBinding) this.fragment.getBinding()).ivToTop;
        if (ivToTop != null && ivToTop.getVisibility() != 8) {
            ivToTop.setVisibility(8);
        }
    }
}
