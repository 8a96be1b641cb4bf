package app.model;

import app.base.Intrinsics;
import app.datastore.core.MutablePreferences;
import app.datastore.prefs.PreferencesFactory;
import app.func.Function1;

public final class ErrorMapper implements Function1 {
    @Override
    public final Object apply(Object obj) {
        Intrinsics.checkNotNullParameter((MutablePreferences) obj, "it");
        return PreferencesFactory.empty();
    }
}
