/*
 * Reacts to the no-ad switch on the saved screen. Turning it on while the activity is processing
 * flips it back off at once. Otherwise it logs a click event, dismisses the top saved layout if it
 * is showing, tints the switch track and opens NoAdFragment in the full-screen container. Turning
 * it off only sets the other track tint.
 */
package brarovel.ai.alledor.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.CompoundButton;

import brarovel.ai.alledor.databinding.ActivitySavedBinding;

import strings.StringDecoder;
import analytics.Analytics;
import analytics.AnalyticsEvent;
import app.explore2.NoAdFragment;
import app.navigation.FragmentNavigator;

public final class NoAdSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SavedActivity activity;

    public NoAdSwitchListener(SavedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean z) {
        SavedActivity activity = this.activity;
        if (z) {
            // Unchecking here changes the switch state, so if this listener is attached to swNoAd
            // it runs again with false and only sets the off tint.
            if (activity.isProcessing) {
                ((ActivitySavedBinding) activity.getVb()).swNoAd.setChecked(false);
                return;
            }
            AnalyticsEvent resultsPageClick = AnalyticsEvent.ResultsPageClick;
            Analytics.logEvent(activity, resultsPageClick, StringDecoder.decode("", ""));
            View layoutTopSaved = ((ActivitySavedBinding) activity.getVb()).layoutTopSaved;
            boolean visible = false;
            // The layout counts as visible if it is shown on screen, or if only its own visibility
            // is VISIBLE (0). A layout inside a hidden parent therefore still triggers the
            // dismiss.
            if (layoutTopSaved != null && layoutTopSaved.isShown()) {
                visible = true;
            } else if (layoutTopSaved != null && layoutTopSaved.getVisibility() == 0) {
                visible = true;
            }
            if (visible) {
                // Pending handler work is cleared before dismissing, so queued callbacks don't run
                // against the dismissed layout.
                activity.getVm().getHandler().removeCallbacksAndMessages(null);
                activity.dismiss();
            }
            ((ActivitySavedBinding) activity.getVb()).swNoAd.getTrackDrawable()
                    .setTint(Color.parseColor(StringDecoder.decode("", "")));
            FragmentNavigator.addFragmentWithDefaults(FragmentNavigator.INSTANCE, activity, NoAdFragment.class, null, ((ActivitySavedBinding) activity.getVb()).fullScreenFragment.getId(), 52);
            return;
        }
        ((ActivitySavedBinding) activity.getVb()).swNoAd.getTrackDrawable()
                .setTint(Color.parseColor(StringDecoder.decode("", "")));
    }
}
