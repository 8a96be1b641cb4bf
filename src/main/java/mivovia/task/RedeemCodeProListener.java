package mivovia.task;

import api.ResponseParser;
import app.explore2.DismissOnAnimationEndListener;
import app.explore2.RedeemCodeDialog;
import app.model.AppDataStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The redeem-code dialog's reply (kind 1): the backend's redeemCodePro answer, as EncryptedResponseCallback hands it
 * on (a reply with code 0, or the error / the refusal's message). Accepted: the Pro flag is stored, the dialog plays
 * its done animation and closes at its end, and the screen's model refreshes. Refused or failed: the dialog goes back
 * to its input (asking for a redemption code again). Runs on the screen's UI thread.
 */
public final class RedeemCodeProListener implements Function2<ResponseParser, Exception, Object> {
    public final RedeemCodeDialog dialog;
    public final int kind;

    public RedeemCodeProListener(RedeemCodeDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public Object invoke(ResponseParser result, Exception error) {
        onComplete(result, error);
        return Unit.INSTANCE;
    }

    public void onComplete(ResponseParser result, Exception error) {
        dialog.activity.runOnUiThread(() -> {
            if (result == null) {
                dialog.showInputAndFocus();
                return;
            }
            AppDataStore.setValue(AppDataStore.StyleKeys.getProKey(), true);
            dialog.binding.lottieStatus.setAnimation(dialog.serviceKey);
            dialog.binding.lottieStatus.setRepeatCount(0);
            dialog.binding.lottieStatus.addAnimatorListener(new DismissOnAnimationEndListener(dialog));
            dialog.binding.lottieStatus.playAnimation();
            dialog.model.invoke();
        });
    }
}
