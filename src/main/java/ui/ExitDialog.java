package ui;

import android.app.Activity;
import android.app.AlertDialog;

import brarovel.ai.alledor.R;

/** Asks before leaving the app from its last screen; confirming finishes the activity. */
public final class ExitDialog {

    public final void show(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.exit)
                .setPositiveButton(R.string.exit, (dialog, which) -> activity.finish())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
