/*
 * Asks for confirmation before a task card is removed and wires the dialog's two buttons. The task
 * at the clicked position goes into a DeleteVideoAction, which the positive button's listener gets
 * with the context and the dialog. The negative button's listener gets only the context and the
 * dialog.
 */
package mivovia.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import adapter.MultiTypeAdapter;

import app.mivovia.ui.CancelClickListener;
import app.mivovia.ui.DeleteConfirmClickListener;
import app.task.VideoTask;
import app.ui.misc.ViewAnimUtils;

import brarovel.ai.alledor.R;

/**
 * The delete icon of a task card: asks first; "Delete" removes the task ({@link DeleteVideoAction}),
 * "Cancel" only closes the dialog.
 */
public final class DeleteDialogClickListener implements MultiTypeAdapter.OnItemChildClickListener<VideoTask> {
    public final VideoTaskListFragment fragment;

    public DeleteDialogClickListener(VideoTaskListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(MultiTypeAdapter<VideoTask> adapter, View view, int position) {
        Context context = fragment.requireContext();
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(R.string.video_task_delete_message)
                .setPositiveButton(R.string.video_task_delete, null)
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        // The item is read once, when the dialog opens, so the action keeps the task that was at
        // that position then.
        DeleteVideoAction action = new DeleteVideoAction(adapter.getItems().get(position));
        // getButton returns the buttons only after show() has built the dialog's views, so both
        // listeners are attached after show().
        ViewAnimUtils.setSafeClickListener(dialog.getButton(DialogInterface.BUTTON_POSITIVE),
                new DeleteConfirmClickListener(action, context, dialog));
        ViewAnimUtils.setSafeClickListener(dialog.getButton(DialogInterface.BUTTON_NEGATIVE),
                new CancelClickListener(context, dialog));
    }
}
