/*
 * Binder callback that receives a list of trigger URIs and hands it to a thread waiting on the
 * shared AtomicReference.
 */
package app.measurement;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class TriggerUrisCallback extends CallbackStub {
    public final AtomicReference result;

    public TriggerUrisCallback(Database database, AtomicReference atomicReference) {
        super("com.google.android.gms.measurement.internal.ITriggerUrisCallback");
        this.result = atomicReference;
    }

    @Override // app.measurement.CallbackStub
    public final void deliverTriggerUris(List list) {
        AtomicReference atomicReference = this.result;
        // notifyAll needs the reference's monitor to be held, and setting the value inside the
        // same block means a woken waiter sees the list.
        synchronized (atomicReference) {
            atomicReference.set(list);
            atomicReference.notifyAll();
        }
    }
}
