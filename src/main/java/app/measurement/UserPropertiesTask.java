/*
 * Fetches user properties from the connected measurement client, converts them into a Bundle and
 * always delivers a Bundle to the caller's callback through the event dispatcher.
 */
package app.measurement;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzcu;

import java.util.List;

public final class UserPropertiesTask implements Runnable {
    public final zzcu callback;
    public final boolean includeInternal;
    public final String name;
    public final ConnectionOptions options;
    public final String origin;
    public final Database service;

    public UserPropertiesTask(Database database, String name, String origin, ConnectionOptions connectionOptions, boolean includeInternal, zzcu callback) {
        this.name = name;
        this.origin = origin;
        this.options = connectionOptions;
        this.includeInternal = includeInternal;
        this.callback = callback;
        this.service = database;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Database database = this.service;
        // The callback receives this empty Bundle whenever the fetch does not succeed, whether
        // there is no client or a remote exception is thrown.
        Bundle bundle = new Bundle();
        try {
            MeasurementClient measurementClient = database.client;
            MeasurementRuntime measurementRuntime = database.runtime;
            if (measurementClient == null) {
                Logs logs = measurementRuntime.logs;
                MeasurementRuntime.ensureInitialized(logs);
                logs.warning.logValues("Failed to get user properties; not connected to service", this.name, this.origin);
            } else {
                // The fetch passes on the name, origin, internal flag and connection options
                // exactly as they were given to this task.
                List<UserAttribute> userProperties = measurementClient.fetchUserProperties(this.name, this.origin, this.includeInternal, this.options);
                Bundle properties = new Bundle();
                // A null list from the client gives an empty Bundle rather than an error.
                if (userProperties != null) {
                    for (UserAttribute userAttribute : userProperties) {
                        String stringValue = userAttribute.stringValue;
                        String propertyName = userAttribute.name;
                        // For each attribute the string value wins, then the long, then the
                        // double; for example, string "a" with long 5 stores only "a", and an
                        // attribute with all three null is left out.
                        if (stringValue != null) {
                            properties.putString(propertyName, stringValue);
                        } else {
                            Long longValue = userAttribute.longValue;
                            if (longValue != null) {
                                properties.putLong(propertyName, longValue.longValue());
                            } else {
                                Double doubleValue = userAttribute.doubleValue;
                                if (doubleValue != null) {
                                    properties.putDouble(propertyName, doubleValue.doubleValue());
                                }
                            }
                        }
                    }
                }
                // The result is swapped in only after conversion has finished, so a failure part
                // way through still delivers the empty Bundle.
                bundle = properties;
                // finishTask runs only on this success path, and a missing client or a remote
                // exception skips it.
                database.finishTask();
            }
        } catch (RemoteException e) {
            MeasurementRuntime measurementRuntime3 = database.runtime;
            Logs logs2 = measurementRuntime3.logs;
            MeasurementRuntime.ensureInitialized(logs2);
            logs2.warning.logValues("Failed to get user properties; remote exception", this.name, e);
        } finally {
            MeasurementRuntime measurementRuntime2 = database.runtime;
            zzcu callback = this.callback;
            EventDispatcher eventDispatcher = measurementRuntime2.eventDispatcher;
            MeasurementRuntime.ensureReady(eventDispatcher);
            eventDispatcher.deliver(callback, bundle);
        }
    }
}
