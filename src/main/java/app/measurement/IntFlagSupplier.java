/*
 * A singleton data source whose supplied value is the result of zzoy.zzB(), narrowed with an int
 * cast and boxed as an Integer.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.zzoy;

import java.util.List;

public final class IntFlagSupplier implements DataSource {
    public static final IntFlagSupplier INSTANCE = new IntFlagSupplier();
    public static A8.CacheHolder cache;

    @Override // app.measurement.DataSource
    public Object supply() {
        List entries = DataHolder.entries;
        return (int) zzoy.zzB();
    }
}
