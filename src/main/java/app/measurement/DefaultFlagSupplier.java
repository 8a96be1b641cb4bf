/*
 * A singleton data source whose supplied value is whatever zzoy.zzac() returns.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.zzoy;

import java.util.List;

public final class DefaultFlagSupplier implements DataSource {
    public static final DefaultFlagSupplier INSTANCE = new DefaultFlagSupplier();

    @Override // app.measurement.DataSource
    public final Object supply() {
        List entries = DataHolder.entries;
        return zzoy.zzac();
    }
}
