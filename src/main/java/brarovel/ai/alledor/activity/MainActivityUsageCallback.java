/*
 * Kotlin callback that, for a positive Integer count, stores the current time under lastUseTimeKey
 * in AppDataStore and then calls MainActivity's onCreditsAvailable. Zero or negative counts change
 * nothing.
 */
package brarovel.ai.alledor.activity;

import app.model.AppDataStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MainActivityUsageCallback implements Function1 {

    public final MainActivity activity;

    public MainActivityUsageCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        int count = ((Integer) obj).intValue();
        // Unlike MainActivityResultCallback, a count of zero is ignored without logging.
        if (count > 0) {
            // Remember when this was last used
            androidx.datastore.preferences.core.Preferences.Key key = (androidx.datastore.preferences.core.Preferences.Key) AppDataStore.StyleKeys.lastUseTimeKey.getValue();
            Long now = System.currentTimeMillis();
            AppDataStore.setValue(key, now);
            activity.onCreditsAvailable();
        }
        return Unit.INSTANCE;
    }
}
