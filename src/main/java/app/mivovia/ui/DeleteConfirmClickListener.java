/*
 * Confirm handler for the delete dialog: on click it asks the DeleteVideoAction to confirm
 * deletion, logs the same Delete_Click event as the cancel path but labelled "Delete", and then
 * dismisses the dialog.
 */
package app.mivovia.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import mivovia.ui.DeleteVideoAction;

import analytics.Analytics;
import analytics.AnalyticsEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteConfirmClickListener implements Function1 {
    public final DeleteVideoAction deleteVideoAction;
    public final Context context;
    public final Dialog dialog;

    public DeleteConfirmClickListener(DeleteVideoAction deleteVideoAction, Context context, Dialog dialog) {
        this.deleteVideoAction = deleteVideoAction;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object p1) {
        View it = (View) p1;
        Intrinsics.checkNotNullParameter(it, "it");
        // Deletion is requested first, so a failure in the later logging or dismissal cannot skip
        // it.
        this.deleteVideoAction.confirmDelete();
        AnalyticsEvent event = AnalyticsEvent.Delete_Click;
        Analytics.logEvent(this.context, event, "Delete");
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
