/*
 * Click handler for the cancel control of a dialog: given the clicked view, it logs a Delete_Click
 * analytics event labelled "Cancel" and then dismisses the dialog, returning Unit as Kotlin's
 * Function1 expects.
 */
package app.mivovia.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import analytics.Analytics;
import analytics.AnalyticsEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CancelClickListener implements Function1 {
    public final Context context;

    public final Dialog dialog;

    public CancelClickListener(Context context, Dialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object p1) {
        View it = (View) p1;
        // A null view fails this Kotlin parameter check before anything is logged or dismissed.
        Intrinsics.checkNotNullParameter(it, "it");
        AnalyticsEvent event = AnalyticsEvent.Delete_Click;
        Analytics.logEvent(this.context, event, "Cancel");
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
