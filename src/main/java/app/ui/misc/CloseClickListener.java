/*
 * Dismisses the dialog given at construction whenever the view this listener is set on is clicked.
 */
package app.ui.misc;

import android.app.Dialog;
import android.view.View;

/** Closes the dialog it is set on. */
public final class CloseClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public CloseClickListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is ignored; only the stored dialog is closed.
        dialog.dismiss();
    }
}
