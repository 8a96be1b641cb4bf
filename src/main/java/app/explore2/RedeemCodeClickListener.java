/*
 * Click handler for the redeem button: when the button is enabled and a network is available, it
 * swaps the dialog's form for a looping loading animation, builds a JSON request with the trimmed
 * code, package name and Android ID, turns it into a token through TokenUtils and sends it with
 * redeemCodePro. The response or failure reaches a RedeemCodeProListener of kind 1 through
 * EncryptedResponseCallback. Any exception, checked ones included, is rethrown unchanged through
 * sneakyThrow.
 */
package app.explore2;

import a.bd.jniutils.TokenUtils;

import api.ConfigRequest;
import api.EncryptedResponseCallback;
import mivovia.task.RedeemCodeProListener;
import android.view.View;
import app.util.Logger2;

import java.util.regex.Pattern;

import kotlin.text.StringsKt;

import org.json.JSONObject;

import brarovel.ai.alledor.MyApp;
import brarovel.ai.alledor.R;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class RedeemCodeClickListener implements android.view.View.OnClickListener {
    public final RedeemCodeDialog dialog;

    public RedeemCodeClickListener(RedeemCodeDialog redeemCodeDialog) {
        this.dialog = redeemCodeDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        try {
            // RedeemCodeTextWatcher keeps the button disabled while the code field is blank, so
            // such clicks do nothing.
            if (this.dialog.binding.btnRedeem.isEnabled()) {
                // Without a network only a toast is shown and the form stays as it was.
                if (!app.ui.misc.NetworkUtils.isNetworkAvailable(this.dialog.activity)) {
                    app.ui.misc.ToastHelper.showToastResource(R.string.text_network_error);
                    return;
                }
                // The title, field, both buttons and divider are hidden while the animation and
                // loading text are shown, so the code cannot be edited or resent during the
                // request.
                app.ui.misc.ViewAnimUtils.setVisibleOrInvisible(this.dialog.binding.tvTitle, false);
                app.ui.misc.ViewAnimUtils.setVisibleOrInvisible(this.dialog.binding.etCode, false);
                app.ui.misc.ViewAnimUtils.setVisibleOrInvisible(this.dialog.binding.btnNotNow, false);
                app.ui.misc.ViewAnimUtils.setVisibleOrInvisible(this.dialog.binding.btnRedeem, false);
                app.ui.misc.ViewAnimUtils.setVisibleOrInvisible(this.dialog.binding.line, false);
                app.ui.misc.ViewAnimUtils.setVisibleOrInvisible(this.dialog.binding.lottieStatus, true);
                app.ui.misc.ViewAnimUtils.setVisibleOrInvisible(this.dialog.binding.tvLoading, true);
                this.dialog.hideKeyboard();
                final RedeemCodeDialog redeemCodeDialog = this.dialog;
                redeemCodeDialog.binding.lottieStatus.setAnimation(redeemCodeDialog.inputKey);
                // A repeat count of -1 makes the status animation repeat indefinitely.
                redeemCodeDialog.binding.lottieStatus.setRepeatCount(-1);
                redeemCodeDialog.binding.lottieStatus.playAnimation();
                ConfigRequest authSession = redeemCodeDialog.authSession;
                // Whitespace around the entered code is trimmed before it goes into the request.
                String obj = StringsKt.trim(String.valueOf(redeemCodeDialog.binding.etCode.getText())).toString();
                RedeemCodeProListener redeemCodeProListener = new RedeemCodeProListener(redeemCodeDialog, 1);
                authSession.getClass();
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("app", "Brarovel");
                jSONObject.put("code", obj);
                jSONObject.put("pkg", MyApp.Companion.getContext().getPackageName());
                jSONObject.put("android_id", brarovel.ai.alledor.utils.AppUtils.getAndroidId());
                kotlin.Pair<String, Long> createToken = TokenUtils.createToken(TokenUtils.INSTANCE, MyApp.Companion.getContext(), jSONObject.toString());
                // When no token can be made, the session is told through onEncryptFailed and the
                // listener receives a null result with an exception, so no request is sent.
                if (createToken == null) {
                    ConfigRequest.onEncryptFailed();
                    redeemCodeProListener.onComplete(null, new Exception(""));
                    return;
                }
                // Only the pair's second value is logged; the first becomes the JSON request body.
                Logger2.logValue(String.valueOf(createToken.getSecond()), "", "redeemCodePro");
                String str = createToken.getFirst();
                // The call runs asynchronously; the callback receives the token pair and the
                // session along with the listener.
                authSession.service().redeemCodePro(RequestBody.Companion.create(str, MediaType.Companion.get("application/json"))).enqueue(new EncryptedResponseCallback(redeemCodeProListener, createToken, authSession));
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
