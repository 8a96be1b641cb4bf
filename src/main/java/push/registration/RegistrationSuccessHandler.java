/*
 * Completes a TaskCompletionSource with a RegistrationToken once a registration state shows a
 * registered token that does not yet need refreshing, and fails that task on error. handleState
 * returns true when it has used the state and false to let the caller keep waiting.
 */
package push.registration;

import persistence.RegistrationState;
import persistence.RegistrationStatus;

public final class RegistrationSuccessHandler implements RegistrationHandler {

    public final com.google.android.gms.tasks.TaskCompletionSource<TokenResult> callback;

    public final TokenValidator validator;

    public RegistrationSuccessHandler(TokenValidator validator, com.google.android.gms.tasks.TaskCompletionSource<TokenResult> callback) {
        this.validator = validator;
        this.callback = callback;
    }

    @Override
    public boolean onError(Exception exception) {
        // trySetException does nothing on a task already completed instead of throwing; returning
        // true reports the error as handled.
        this.callback.trySetException(exception);
        return true;
    }

    @Override
    public boolean handleState(RegistrationState state) {
        // The token counts as fresh when needsRefresh is false, meaning it is non-empty and
        // expires at least an hour from now.
        if (state.getStatus() == RegistrationStatus.Status.REGISTERED && !this.validator.needsRefresh(state)) {
            String token = state.token;
            if (token == null) {
                // A registered state with no token is treated as an error instead of completing
                // the task with null.
                throw new NullPointerException("Null token");
            } else {
                long issuedAt = state.issuedAt;
                long expiresIn = state.expiresIn;
                RegistrationToken result = new RegistrationToken(token, issuedAt, expiresIn);
                // Unlike the try form, setResult throws if the task has already been completed.
                this.callback.setResult(result);
                return true;
            }
        }

        return false;
    }
}
