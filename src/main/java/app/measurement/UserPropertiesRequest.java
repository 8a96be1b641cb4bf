/*
 * Runnable that, once started, takes the Database, checks its state and queues a
 * UserPropertiesTask that carries the request's name, origin, internal flag and callback.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.zzcu;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class UserPropertiesRequest implements Runnable {
    public final zzcu callback;
    public final boolean includeInternal;
    public final String name;
    public final String origin;
    public final AppMeasurementDynamiteService service;

    public UserPropertiesRequest(AppMeasurementDynamiteService appMeasurementDynamiteService, zzcu callback, String name, String origin, boolean includeInternal) {
        this.callback = callback;
        this.name = name;
        this.origin = origin;
        this.includeInternal = includeInternal;
        this.service = appMeasurementDynamiteService;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Database database = this.service.s.getDatabase();
        // Both checks run before connection options are built, so a Database that is not ready or
        // not on the worker thread fails the checks instead of queueing work.
        database.checkReady();
        database.checkWorkerThread();
        ConnectionOptions connectionOptions = database.getConnectionOptions(false);
        // The fetch itself runs later inside UserPropertiesTask, and that task is what answers the
        // callback.
        database.submit(new UserPropertiesTask(database, this.name, this.origin, connectionOptions, this.includeInternal, this.callback));
    }
}
