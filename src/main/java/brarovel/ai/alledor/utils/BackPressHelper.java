package brarovel.ai.alledor.utils;

import android.app.Activity;
import android.app.Dialog;

/** The dialog a screen shows over itself; a back press closes it first, before leaving the screen. */
public final class BackPressHelper {
    public final Activity activity;
    public final Dialog dialog;

    public BackPressHelper(Activity activity) {
        this.activity = activity;
        this.dialog = new Dialog(activity);
    }

    public final boolean isShowing() {
        return dialog.isShowing();
    }

    /** Shows the dialog; {@code onShow} runs once it is on screen (the face-swap screen opens its picker there). */
    public final void show(android.content.DialogInterface.OnShowListener onShow) {
        if (!activity.isFinishing()) {
            dialog.setOnShowListener(onShow);
            dialog.show();
        }
    }

    public final void dismiss() {
        if (dialog.isShowing() && !activity.isFinishing()) {
            dialog.dismiss();
        }
    }
}
