package push.registration;

import persistence.RegistrationState;
import persistence.RegistrationStatus;

public final class TokenPersistHandler implements RegistrationHandler {

    public final t4.k_2<String> listener;

    public TokenPersistHandler(t4.k_2<String> listener) {
        this.listener = listener;
    }

    @Override
    public boolean onError(Exception exception) {
        return false;
    }

    @Override
    public boolean handleState(RegistrationState state) {
        if (state.getStatus() == RegistrationStatus.Status.UNREGISTERED || state.getStatus() == RegistrationStatus.Status.REGISTERED || state.getStatus() == RegistrationStatus.Status.REGISTER_ERROR) {
            this.listener.d(state.installationId);
            return true;
        }

        return false;
    }
}
