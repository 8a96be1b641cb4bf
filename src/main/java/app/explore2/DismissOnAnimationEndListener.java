/*
 * Listens to an animation for a RedeemCodeDialog and dismisses that dialog's AlertDialog when the
 * animation ends. The start, repeat and cancel callbacks only reject a null animator.
 */
package app.explore2;

import android.animation.Animator;

import kotlin.jvm.internal.Intrinsics;
import strings.StringDecoder;

public final class DismissOnAnimationEndListener implements Animator.AnimatorListener {
    public final RedeemCodeDialog redeemDialog;

    public DismissOnAnimationEndListener(RedeemCodeDialog redeemDialog) {
        this.redeemDialog = redeemDialog;
    }

    /**
     * Cancelling does not dismiss here; only onAnimationEnd does.
     */
    @Override
    public void onAnimationCancel(android.animation.Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public void onAnimationEnd(android.animation.Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        // The dialog field is assigned outside this class. If the animation ends before it is set,
        // Kotlin's uninitialized-property exception is thrown instead of a NullPointerException.
        if (redeemDialog.dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decrypt("", ""));
            throw null;
        } else {
            redeemDialog.dialog.dismiss();
        }
    }

    @Override
    public void onAnimationRepeat(android.animation.Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public void onAnimationStart(android.animation.Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }
}
