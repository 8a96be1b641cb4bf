/*
 * Maps a data-store corruption exception to an empty preferences set, so a corrupt store yields no
 * stored values instead of an error.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import androidx.datastore.core.CorruptionException;
import androidx.datastore.preferences.core.PreferencesFactory;
import kotlin.jvm.functions.Function1;

public final class ErrorMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((CorruptionException) obj, "it");
        return PreferencesFactory.createEmpty();
    }
}
