/*
 * Returns, on each invocation, a new DataStore Preferences.Key built from a decoded name by
 * calling the key constructor directly.
 */
package app.model;

import androidx.datastore.preferences.core.Preferences;
import kotlin.jvm.functions.Function0;
import strings.StringDecoder;

public final class LabelProvider implements Function0 {

    @Override
    public final Object invoke() {
        String name = StringDecoder.decode("", "");
        return new Preferences.Key<>(name);
    }
}
