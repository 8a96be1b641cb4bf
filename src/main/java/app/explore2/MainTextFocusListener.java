/*
 * Focus listener for MainTextFragment's input. Gaining focus logs a main-page click event and a
 * text-to-image click event and opens the soft keyboard on etInput, while losing focus does
 * nothing.
 */
package app.explore2;

import analytics.Analytics;
import analytics.AnalyticsEvent;
import app.util.KeyboardTracker;
import strings.StringDecoder;

import android.view.View;

import brarovel.ai.alledor.databinding.FragmentMainTextBinding;

public final class MainTextFocusListener implements View.OnFocusChangeListener {

    public final MainTextFragment fragment;

    public MainTextFocusListener(MainTextFragment mainTextFragment) {
        this.fragment = mainTextFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        if (z) {
            MainTextFragment mainTextFragment = this.fragment;
            // requireContext throws IllegalStateException if the fragment is no longer attached
            // when focus arrives.
            Analytics.logEvent(mainTextFragment.requireContext(), AnalyticsEvent.MainPageClick, StringDecoder.decode("", ""));
            Analytics.logEvent(mainTextFragment.requireContext(), AnalyticsEvent.Text2imageClick, StringDecoder.decode("", ""));
            KeyboardTracker.showKeyboard(mainTextFragment.requireContext(), ((FragmentMainTextBinding) mainTextFragment.getBinding()).etInput);
        }
    }
}
