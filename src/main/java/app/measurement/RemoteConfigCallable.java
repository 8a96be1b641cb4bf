/*
 * Callable that, when called, builds a zzn named "internal.remoteConfig" around a ResultAdapter
 * for the given context and package name.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.zzn;

import java.util.concurrent.Callable;

public final class RemoteConfigCallable implements Callable {
    public final ConfigContext context;
    public final String packageName;

    public RemoteConfigCallable(ConfigContext configContext, String packageName) {
        this.context = configContext;
        this.packageName = packageName;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // A new ResultAdapter is made on each call, so separate calls do not share an adapter.
        return new zzn("internal.remoteConfig", new ResultAdapter(this.context, this.packageName));
    }
}
