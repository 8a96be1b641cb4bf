package brarovel.ai.alledor.activity;

import android.view.View;

import strings.StringDecoder;
import app.ui.misc.ToastHelper;
import app.model.AppConfig2;

/**
 * Long-click handler for the settings screen. When exactly three quick taps were counted, it shows
 * a toast of a decoded prefix followed by AppConfig2.debugValue.
 */
public final class SettingsLongClickListener2 implements View.OnLongClickListener {

    public final SettingsActivity activity;

    public SettingsLongClickListener2(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        SettingsActivity settingsActivity = this.activity;
        if (settingsActivity.clickCount == 3) {
            int i = AppConfig2.debugValue;
            ToastHelper.showToast(StringDecoder.decode("", "") + i);
        }
        // The count resets on every long press, and returning true consumes the event.
        settingsActivity.clickCount = 0;
        return true;
    }
}
