/*
 * Runnable that sets the session timer's duration on the runtime's session store and logs the new
 * value.
 */
package app.measurement;

import java.util.Objects;

public final class SessionTimeoutSetter implements Runnable {
    public final ServiceInitializer initializer;
    public final long timeoutMillis;

    public SessionTimeoutSetter(ServiceInitializer serviceInitializer, long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
        Objects.requireNonNull(serviceInitializer);
        this.initializer = serviceInitializer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MeasurementRuntime measurementRuntime = this.initializer.runtime;
        SessionStore sessionStore = measurementRuntime.sessionStore;
        // The session store must pass its readiness check before its timer is changed.
        MeasurementRuntime.ensureReady(sessionStore);
        long timeout = this.timeoutMillis;
        // The value is passed through as given, so its unit is whatever setDuration expects, here
        // milliseconds by the field name.
        sessionStore.sessionTimer.setDuration(timeout);
        Logs logs = measurementRuntime.logs;
        MeasurementRuntime.ensureInitialized(logs);
        logs.info.logValue(timeout, "Session timeout duration set");
    }
}
