/*
 * Tip listener for the main screen. Retry writes a log entry under the activity's log tag and
 * opens MyVideoActivity; close only shows a toast from a string resource.
 */
package brarovel.ai.alledor.activity;

import android.content.Intent;

import strings.StringDecoder;

import app.explore2.BottomTipFragment;

import app.ui.misc.ToastHelper;

import app.util.Logger2;

import brarovel.ai.alledor.mivovia.activity.MyVideoActivity;

public final class MainVideoCallback implements BottomTipFragment.TipListener {
    public final MainActivity activity;

    public MainVideoCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRetry() {
        MainActivity activity = this.activity;
        Logger2.log(activity.logTag, StringDecoder.decode("", ""));
        activity.startActivity(new Intent(activity, MyVideoActivity.class));
    }

    @Override
    public final void onClose() {
        // Close does not navigate, so the user stays on the current screen.
        ToastHelper.showToastResource(2131886801);
    }
}
