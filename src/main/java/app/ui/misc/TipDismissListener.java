/*
 * Click listener that closes a notification-tip dialog and, when built with hideRoot, first hides
 * the tip layout's root view.
 */
package app.ui.misc;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import brarovel.ai.alledor.databinding.LayoutNotificationTipBinding;

public final class TipDismissListener implements View.OnClickListener {

    public final boolean hideRoot;
    public final LayoutNotificationTipBinding binding;
    public final Dialog dialog;

    public TipDismissListener(boolean hideRoot, LayoutNotificationTipBinding binding, Dialog dialog) {
        this.hideRoot = hideRoot;
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        // With hideRoot set, the root view's visibility becomes 8 before the dialog is dismissed;
        // otherwise only the dismissal happens.
        if (hideRoot) {
            View root = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            root.setVisibility(8);
        }
        dialog.dismiss();
    }
}
