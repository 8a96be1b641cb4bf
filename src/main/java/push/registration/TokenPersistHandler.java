/*
 * Completes a TaskCompletionSource with the installation id as soon as a state reaches the
 * unregistered, registered or register-error status; other statuses and errors leave the task
 * pending.
 */
package push.registration;

import persistence.RegistrationState;
import persistence.RegistrationStatus;

public final class TokenPersistHandler implements RegistrationHandler {

    public final com.google.android.gms.tasks.TaskCompletionSource<String> listener;

    public TokenPersistHandler(com.google.android.gms.tasks.TaskCompletionSource<String> listener) {
        this.listener = listener;
    }

    @Override
    public boolean onError(Exception exception) {
        // Returning false leaves the task incomplete and reports the error as not handled here.
        return false;
    }

    @Override
    public boolean handleState(RegistrationState state) {
        if (state.getStatus() == RegistrationStatus.Status.UNREGISTERED || state.getStatus() == RegistrationStatus.Status.REGISTERED || state.getStatus() == RegistrationStatus.Status.REGISTER_ERROR) {
            // trySetResult ignores later calls once the task is complete; a null installationId is
            // passed on as the result.
            this.listener.trySetResult(state.installationId);
            return true;
        }

        return false;
    }
}
