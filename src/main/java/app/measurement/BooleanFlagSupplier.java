/*
 * A singleton data source that boxes the boolean returned by zzpz.zza() as its supplied value.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.zzpz;

public final class BooleanFlagSupplier implements DataSource {
    public static final BooleanFlagSupplier INSTANCE = new BooleanFlagSupplier();

    @Override // app.measurement.DataSource
    public final Object supply() {
        boolean enabled = zzpz.zza();
        return new Boolean(enabled);
    }
}
