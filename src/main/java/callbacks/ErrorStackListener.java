package callbacks;

import android.app.Activity;

/** The network-error dialog of LoadingActivity: any answer closes the screen. */
public final class ErrorStackListener implements dialog.NoticeDialogFragment.DialogListener {
    public final Activity activity;

    public ErrorStackListener(Activity activity) {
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
