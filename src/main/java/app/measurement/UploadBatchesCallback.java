/*
 * Binder callback that receives upload batches from the service, logs their count and publishes
 * them through a shared AtomicReference to a waiting thread.
 */
package app.measurement;

import java.util.concurrent.atomic.AtomicReference;

public final class UploadBatchesCallback extends UploadBatchesStub {
    public final AtomicReference result;
    public final Database service;

    public UploadBatchesCallback(Database database, AtomicReference atomicReference) {
        super("com.google.android.gms.measurement.internal.IUploadBatchesCallback");
        this.result = atomicReference;
        this.service = database;
    }

    @Override // app.measurement.UploadBatchesStub
    public final void deliverUploadBatches(UploadBatchesParcel uploadBatchesParcel) {
        AtomicReference atomicReference = this.result;
        // The log, the set and the notify all run while holding the reference's monitor, so a
        // waiter woken by notifyAll finds the parcel already set.
        synchronized (atomicReference) {
            MeasurementRuntime measurementRuntime = this.service.runtime;
            Logs logs = measurementRuntime.logs;
            MeasurementRuntime.ensureInitialized(logs);
            // The batches list is read here, so a parcel whose list is null would throw before the
            // result is set.
            logs.debug.logValue(Integer.valueOf(uploadBatchesParcel.batches.size()), "[sgtm] Got upload batches from service. count");
            atomicReference.set(uploadBatchesParcel);
            atomicReference.notifyAll();
        }
    }
}
