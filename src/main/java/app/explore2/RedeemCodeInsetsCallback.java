/*
 * Inset animation callback that raises the redeem dialog's root view while the inset animates,
 * just far enough that the inset no longer overlaps it.
 */
package app.explore2;

import android.view.View;

import java.util.List;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

public final class RedeemCodeInsetsCallback extends WindowInsetsAnimationCompat.Callback {
    public final View anchor;
    public final RedeemCodeDialog dialog;

    public RedeemCodeInsetsCallback(RedeemCodeDialog redeemCodeDialog, View view) {
        // DISPATCH_MODE_STOP keeps the animation from being dispatched further to child views.
        super(DISPATCH_MODE_STOP);
        this.dialog = redeemCodeDialog;
        this.anchor = view;
    }

    @Override // R.j0_2.b_2
    public final WindowInsetsCompat onProgress(WindowInsetsCompat insets, List<WindowInsetsAnimationCompat> runningAnimations) {
        // The lift is the inset height minus the gap already below the dialog, each floored at
        // zero, e.g. an inset of 600 with the dialog bottom 300 pixels above the anchor root's
        // bottom gives a 300 pixel lift.
        int i = insets.getInsets(8).bottom;
        int[] iArr = new int[2];
        RedeemCodeDialog redeemCodeDialog = this.dialog;
        View viewHelper = redeemCodeDialog.binding.getRoot();
        viewHelper.getLocationOnScreen(iArr);

        int iViewHelper = iArr[1];
        int height = redeemCodeDialog.binding.getRoot().getHeight() + iViewHelper;

        View view = this.anchor;
        int i2 = view.getRootView().getHeight() + view.getRootView().getTop();

        int i3 = i2 - height;
        if (i3 < 0) i3 = 0;

        int i4 = i - i3;
        if (i4 < 0) i4 = 0;

        RedeemCodeDialog redeemCodeDialog2 = this.dialog;
        View viewHelper2 = redeemCodeDialog2.binding.getRoot();
        viewHelper2.setTranslationY(-i4);
        return insets;
    }
}
