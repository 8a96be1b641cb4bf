/*
 * Handles a tap on the My Videos entry of the main screen. It logs the tap and records an
 * analytics event, writes an empty string to a stored tip key and hides the tip layout. It then
 * recomputes whether the join-pro layout should show, and ends with a toast.
 */
package brarovel.ai.alledor.activity;

import android.view.View;

import strings.StringDecoder;
import app.ui.misc.ToastHelper;
import app.util.Logger2;
import analytics.Analytics;
import analytics.AnalyticsEvent;
import app.model.AppConfig2;
import app.model.AppDataStore;

import brarovel.ai.alledor.databinding.ActivityMainBinding;

public final class MyVideosClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MyVideosClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        String logTag = activity.logTag;
        String message = StringDecoder.decode("", "");
        Logger2.log(logTag, message);
        AnalyticsEvent myVideosClick = AnalyticsEvent.MyVideos_Click;
        Analytics.logEvent(activity, myVideosClick, StringDecoder.decode("", ""));
        AppDataStore dataStore = AppDataStore.INSTANCE;
        AppDataStore.setValue(AppDataStore.StyleKeys.getVideoTipKey(), "");
        View container = ((ActivityMainBinding) activity.getVb()).layoutMivoViaTip.container;
        // 8 is View.GONE. The check avoids a redundant setVisibility call.
        if (container != null && container.getVisibility() != 8) {
            container.setVisibility(8);
        }
        View layoutJoinPro = ((ActivityMainBinding) activity.getVb()).layoutJoinPro;
        // The join-pro layout may show only when the config flag is on and the data store's flag
        // check returns false. The tip container must also not be VISIBLE (0).
        int i = (AppConfig2.flagEnabled && !dataStore.checkFlagSet()) ? 1 : 0;
        if (i != 0) {
            View tipContainer = ((ActivityMainBinding) activity.getVb()).layoutMivoViaTip.container;
            // The tip was set to GONE just above, so here it only blocks the join-pro layout if it
            // is still visible.
            if (tipContainer.getVisibility() == 0) {
                i = 0;
            }
        }
        if (layoutJoinPro != null) {
            // Maps the result to VISIBLE (0) or GONE (8), and writes it only when it differs from
            // the current state.
            int visibility = i != 0 ? 0 : 8;
            if (layoutJoinPro.getVisibility() != visibility) {
                layoutJoinPro.setVisibility(visibility);
            }
        }
        ToastHelper.showToastResource(2131886801);
    }
}
