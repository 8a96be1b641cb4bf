/*
 * Routes a one-argument callback to one of two screens, picking the branch by the kind fixed at
 * construction. Kind 0 takes a Boolean for an EditImageActivity and, when it is true, reports
 * success and closes that screen. Any other kind takes an Exception for a SplashActivity: it
 * cancels the pending redirect, then opens the main screen unless navigation already happened or
 * the error's status code is one of four excluded values. Both branches return Unit.
 */
package brarovel.ai.alledor.activity;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.api.ApiException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActivityResultHandler implements Function1 {
    /**
     * Must match the concrete type of target, or the cast in invoke fails: 0 needs an
     * EditImageActivity, every other value a SplashActivity.
     */
    public final int kind;
    public final AppCompatActivity target;

    public ActivityResultHandler(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        AppCompatActivity target = this.target;
        switch (kind) {
            case 0:
                {
                    EditImageActivity activity = (EditImageActivity) target;
                    Boolean saved = (Boolean) value;
                    if (saved) {
                        // -1 is Activity.RESULT_OK, so the caller gets a successful result before
                        // the screen finishes.
                        activity.setResult(-1);
                        activity.finish();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    SplashActivity activity = (SplashActivity) target;
                    Exception e = (Exception) value;
                    // The delayed redirect is cancelled first, so it cannot also launch the main
                    // screen while this error is handled.
                    activity.handler.removeCallbacks(activity.redirectTask);
                    // The navigated flag keeps launchMain from running a second time.
                    if (!activity.navigated) {
                        boolean isApiException = e instanceof ApiException;
                        // An error that is not an ApiException leaves this null, so every check
                        // below passes and the main screen opens.
                        Integer statusCode = null;
                        ApiException apiException;
                        if (isApiException) {
                            apiException = (ApiException) e;
                        } else {
                            apiException = null;
                        }
                        if (apiException != null) {
                            statusCode = apiException.getStatusCode();
                        }
                        // These status codes do not start the main screen here.
                        if ((statusCode == null || statusCode.intValue() != -9)
                                && (statusCode == null || statusCode.intValue() != -3)
                                && (statusCode == null || statusCode.intValue() != -14)
                                && (statusCode == null || statusCode.intValue() != -15)) {
                            activity.navigated = true;
                            activity.launchMain();
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
