/*
 * A singleton data source whose supplied value is whatever zzoy.zzae() returns.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.zzoy;

import java.util.List;

public final class ProviderFlagSupplier implements DataSource {
    public static final ProviderFlagSupplier INSTANCE = new ProviderFlagSupplier();

    @Override // app.measurement.DataSource
    public final Object supply() {
        List entries = DataHolder.entries;
        return zzoy.zzae();
    }
}
