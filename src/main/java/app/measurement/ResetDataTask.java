/*
 * Asks the connected measurement client to reset its data using the given connection options, and
 * logs a warning when there is no client or the remote call fails.
 */
package app.measurement;

import android.os.RemoteException;

public final class ResetDataTask implements Runnable {
    public final ConnectionOptions options;
    public final Database service;

    public ResetDataTask(Database database, ConnectionOptions connectionOptions) {
        this.options = connectionOptions;
        this.service = database;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Database database = this.service;
        MeasurementClient measurementClient = database.client;
        MeasurementRuntime measurementRuntime = database.runtime;
        // With no client the task only warns and returns, so finishTask is not called on this
        // path.
        if (measurementClient == null) {
            Logs logs = measurementRuntime.logs;
            MeasurementRuntime.ensureInitialized(logs);
            logs.warning.log("Failed to reset data on the service: not connected to service");
            return;
        }
        try {
            measurementClient.resetData(this.options);
        } catch (RemoteException e) {
            Logs logs2 = measurementRuntime.logs;
            MeasurementRuntime.ensureInitialized(logs2);
            logs2.warning.logValue(e, "Failed to reset data on the service: remote exception");
        }
        database.finishTask();
    }
}
