package app.mivovia.ui;

import a8.n_2;
import a8.q_2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import analytics.Analytics;
import analytics.AnalyticsEvent;

import p8.l_2;

import q8.j_2;

/**
 * Logs the same Delete_Click event as confirm, labelled "Cancel", so both choices share one event.
 */
public final class CancelClickListener implements l_2 {
    public final Context context;

    public final Dialog dialog;

    public CancelClickListener(Context context, Dialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public final Object a(Object p1) {
        View it = (View) p1;
        j_2.e(it, "it");
        n_2 analyticsHolder = Analytics.holder;
        AnalyticsEvent event = AnalyticsEvent.Delete_Click;
        Analytics.logEvent(this.context, event, "Cancel");
        this.dialog.dismiss();
        return q_2.a;
    }
}
