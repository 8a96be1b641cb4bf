/*
 * Callable that returns a new zzt built from the context's appContext on each call.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.zzt;

import java.util.concurrent.Callable;

public final class SnapshotCallable implements Callable {
    public final ConfigContext context;

    public SnapshotCallable(ConfigContext configContext) {
        this.context = configContext;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        return new zzt(this.context.appContext);
    }
}
