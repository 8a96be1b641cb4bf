package callbacks;

import android.app.Activity;

/** The connection-failed dialog of the loading screens: any answer closes the screen. */
public final class ErrorDialogListener implements dialog.NoticeDialogFragment.DialogListener {
    public final Activity activity;

    public ErrorDialogListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPositive() {
        this.activity.finish();
    }

    @Override
    public final void onNegative() {
        this.activity.finish();
    }
}
