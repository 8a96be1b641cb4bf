/*
 * Click listener that branches on kind: 0 runs SettingsActivity's quick-tap counter, and any other
 * value calls logScreenView on a DoodleHelpFragment. The target is cast per branch, so a kind that
 * does not match its target throws ClassCastException.
 */
package brarovel.ai.alledor.activity;

import android.view.View;

import app.explore2.DoodleHelpFragment;

public final class SettingsClickListener3 implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public SettingsClickListener3(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object target = this.target;
        switch (i) {
            case 0:
                // Counts quick taps; a long press after three taps shows debug info
                SettingsActivity settingsActivity = (SettingsActivity) target;
                long currentTimeMillis = System.currentTimeMillis();
                // A gap over 1000 ms restarts the count at 1. For example, taps at 0, 400 and 800
                // ms give 1, 2, 3; a fourth at 1100 ms makes 4, which wraps to 0. So only exactly
                // three taps arm the long press.
                if (currentTimeMillis - settingsActivity.lastClickTime > 1000) {
                    settingsActivity.clickCount = 1;
                } else {
                    settingsActivity.clickCount++;
                    if (settingsActivity.clickCount > 3) {
                        settingsActivity.clickCount = 0;
                    }
                }
                settingsActivity.lastClickTime = currentTimeMillis;
                return;
            default:
                ((DoodleHelpFragment) target).logScreenView();
                return;
        }
    }
}
