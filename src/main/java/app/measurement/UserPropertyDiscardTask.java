/*
 * Sends one user property to the connected measurement client, or null in its place when the
 * dropped flag is set, and warns when there is no client.
 */
package app.measurement;

public final class UserPropertyDiscardTask implements Runnable {
    public final UserAttribute attribute;
    public final boolean dropped;
    public final ConnectionOptions options;
    public final Database service;

    public UserPropertyDiscardTask(Database database, ConnectionOptions connectionOptions, boolean dropped, UserAttribute userAttribute) {
        this.options = connectionOptions;
        this.dropped = dropped;
        this.attribute = userAttribute;
        this.service = database;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Database database = this.service;
        MeasurementClient measurementClient = database.client;
        MeasurementRuntime measurementRuntime = database.runtime;
        // With no client the task warns and returns, so finishTask is not called on this path.
        if (measurementClient == null) {
            Logs logs = measurementRuntime.logs;
            MeasurementRuntime.ensureInitialized(logs);
            logs.warning.log("Discarding data. Failed to set user property");
            return;
        }
        // When dropped is true, null is passed in place of the attribute; otherwise the attribute
        // is sent as given.
        database.sendUserProperty(measurementClient, true != this.dropped ? this.attribute : null, this.options);
        database.finishTask();
    }
}
