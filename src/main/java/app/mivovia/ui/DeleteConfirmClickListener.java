package app.mivovia.ui;

import a8.n_2;
import a8.q_2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import mivovia.ui.DeleteVideoAction;

import analytics.Analytics;
import analytics.AnalyticsEvent;

import p8.l_2;

import q8.j_2;

/**
 * Handles the confirm button of the delete dialog.
 */
public final class DeleteConfirmClickListener implements l_2 {
    public final DeleteVideoAction deleteVideoAction;
    public final Context context;
    public final Dialog dialog;

    public DeleteConfirmClickListener(DeleteVideoAction deleteVideoAction, Context context, Dialog dialog) {
        this.deleteVideoAction = deleteVideoAction;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public final Object a(Object p1) {
        View it = (View) p1;
        j_2.e(it, "it");
        // Deletes first, then logs Delete_Click with label "Delete", then dismisses the dialog.
        this.deleteVideoAction.confirmDelete();
        n_2 analyticsHolder = Analytics.holder;
        AnalyticsEvent event = AnalyticsEvent.Delete_Click;
        Analytics.logEvent(this.context, event, "Delete");
        this.dialog.dismiss();
        return q_2.a;
    }
}
