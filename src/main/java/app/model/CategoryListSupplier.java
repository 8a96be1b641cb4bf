/*
 * Supplies a fresh DataStore string preference key, built from a decoded name, each time a Kotlin
 * caller invokes this Function0.
 */
package app.model;

import androidx.datastore.preferences.core.PreferencesKeys;

import strings.StringDecoder;
import kotlin.jvm.functions.Function0;

public final class CategoryListSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return PreferencesKeys.stringKey(StringDecoder.decode("", ""));
    }
}
