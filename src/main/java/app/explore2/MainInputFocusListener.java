/*
 * When the prompt input gains focus, it logs a main-page click and one event for the current mode,
 * then scrolls the page so the input comes into view; losing focus does nothing.
 */
package app.explore2;

import fragment.MainImageFragment;
import android.view.View;

import analytics.Analytics;
import analytics.AnalyticsEvent;
import strings.StringDecoder;
import brarovel.ai.alledor.databinding.FragmentMainImageBinding;
import brarovel.ai.alledor.widget.NewNestedScrollView;

public final class MainInputFocusListener implements View.OnFocusChangeListener {
    public final MainImageFragment fragment;

    public MainInputFocusListener(MainImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        MainImageFragment fragment = this.fragment;
        if (hasFocus) {
            Analytics.logEvent(fragment.requireContext(), AnalyticsEvent.MainPageClick, StringDecoder.decode("", ""));
            // Inpaint is checked before doodle, and any other mode counts as image-to-image, so
            // exactly one mode event follows the main-page event.
            if (fragment.isInpaintMode()) {
                Analytics.logEvent(fragment.requireContext(), AnalyticsEvent.InpaintingPageClick, StringDecoder.decode("", ""));
            } else if (fragment.isDoodleMode()) {
                Analytics.logEvent(fragment.requireContext(), AnalyticsEvent.DoodlePageClick, StringDecoder.decode("", ""));
            } else {
                Analytics.logEvent(fragment.requireContext(), AnalyticsEvent.Image2imageClick, StringDecoder.decode("", ""));
            }
            // smoothScrollBy takes deltas, so subtracting the current offsets turns the target
            // into a relative move: with scrollY at 100 and a bottom edge at 400, the page scrolls
            // down 300 px.
            NewNestedScrollView nestedScrollView = ((FragmentMainImageBinding) fragment.getBinding()).scrollView;
            // scroll horizontally back to the start and vertically down to the focused view's bottom edge
            nestedScrollView.smoothScrollBy(0 - nestedScrollView.getScrollX(), v.getBottom() - nestedScrollView.getScrollY());
        }
    }
}
