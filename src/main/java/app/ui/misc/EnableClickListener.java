/*
 * Click callback for a dialog button: it logs an Enable_Click analytics event with tag, asks
 * AppUtils to enable notifications for the same tag on the host activity, then dismisses the
 * dialog and returns Unit.
 */
package app.ui.misc;


import androidx.appcompat.app.AppCompatActivity;
import android.app.Dialog;
import android.view.View;

import analytics.Analytics;
import analytics.AnalyticsEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import brarovel.ai.alledor.utils.AppUtils;

public final class EnableClickListener implements Function1 {

    public final AppCompatActivity activity;
    public final String tag;
    public final Dialog dialog;

    public EnableClickListener(AppCompatActivity activity, String tag, Dialog dialog) {
        this.activity = activity;
        this.tag = tag;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object it) {
        // The argument must be a non-null View: the cast throws for any other type and the Kotlin
        // check throws on null, both before anything is logged.
        Intrinsics.checkNotNullParameter((View) it, "it");
        AnalyticsEvent eventID = AnalyticsEvent.Enable_Click;
        AppCompatActivity hostActivity = activity;
        Analytics.logEvent(hostActivity, eventID, tag);
        AppUtils.enableNotification(hostActivity, tag);
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
