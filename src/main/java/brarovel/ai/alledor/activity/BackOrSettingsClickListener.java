/*
 * One click listener class serves two screens, and kind picks the action: kind 0 finishes an
 * AiToolsActivity, and any other kind dismisses a SettingsActivity.
 */
package brarovel.ai.alledor.activity;

import android.view.View;

public final class BackOrSettingsClickListener implements View.OnClickListener {
    // selects which activity's action this instance runs
    public final int kind;
    public final BaseActivity activity;

    public BackOrSettingsClickListener(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.activity = baseActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        BaseActivity baseActivity = this.activity;
        // The cast follows kind, so pairing kind 0 with any activity other than AiToolsActivity
        // throws ClassCastException on click, and so does pairing another kind with any activity
        // other than SettingsActivity.
        switch (i) {
            case 0:
                AiToolsActivity aiToolsActivity = (AiToolsActivity) baseActivity;
                aiToolsActivity.finish();
                return;
            default:
                SettingsActivity settingsActivity = (SettingsActivity) baseActivity;
                settingsActivity.dismiss();
                return;
        }
    }
}
