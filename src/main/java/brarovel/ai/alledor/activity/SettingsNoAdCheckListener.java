/*
 * Handles the no-ad switch on a settings row. Switching it on logs a SettingsPageClick event,
 * tints the switch track with one color, and opens NoAdFragment in the settings screen's
 * full-screen container. Switching it off only tints the track with another color.
 */
package brarovel.ai.alledor.activity;

import app.explore.BindingViewHolder;

import analytics.Analytics;
import analytics.AnalyticsEvent;

import android.graphics.Color;
import android.widget.CompoundButton;

import androidx.viewbinding.ViewBinding;

import strings.StringDecoder;

import app.explore2.NoAdFragment;

import app.navigation.FragmentNavigator;

import brarovel.ai.alledor.databinding.ActivitySettingsBinding;
import brarovel.ai.alledor.databinding.ItemSettingsBinding;

public final class SettingsNoAdCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity activity;
    public final BindingViewHolder holder;

    public SettingsNoAdCheckListener(SettingsActivity activity, BindingViewHolder holder) {
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The row binding is read from the holder on each change, so the listener acts on the row
        // the holder shows at that moment.
        ViewBinding vb = (ViewBinding) holder.binding;
        // Only the on path returns early; the off path goes on to the tint below.
        if (isChecked) {
            AnalyticsEvent event = AnalyticsEvent.SettingsPageClick;
            String label = StringDecoder.decode("", "");
            BaseActivity navigator = activity;
            Analytics.logEvent(navigator, event, label);
            ((ItemSettingsBinding) vb).swNoAd.getTrackDrawable()
                    .setTint(Color.parseColor(StringDecoder.decode("", "")));
            // The switch is left on after the fragment opens; nothing here resets it.
            FragmentNavigator.addFragmentWithDefaults(FragmentNavigator.INSTANCE, navigator, NoAdFragment.class, null,
                    ((ActivitySettingsBinding) navigator.getVb()).fullScreenFragment.getId(), 52);
            return;
        }
        ((ItemSettingsBinding) vb).swNoAd.getTrackDrawable()
                .setTint(Color.parseColor(StringDecoder.decode("", "")));
    }
}
