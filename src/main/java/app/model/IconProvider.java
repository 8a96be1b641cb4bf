/*
 * Returns, on each invocation, a DataStore string preference key whose name is decoded at call
 * time.
 */
package app.model;

import androidx.datastore.preferences.core.PreferencesKeys;
import kotlin.jvm.functions.Function0;
import strings.StringDecoder;

public final class IconProvider implements Function0 {

    @Override
    public final Object invoke() {
        return PreferencesKeys.stringKey(StringDecoder.decode("", ""));
    }
}
