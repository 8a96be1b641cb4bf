/*
 * Function0 whose invoke picks its result by kind: 0 gives Unit, 1 gives a boolean preferences
 * key, and any other value gives a generic Preferences.Key. The key names come from
 * StringDecoder.decode, and each call builds a new key object.
 */
package ui.ads;

import kotlin.Unit;

import androidx.datastore.preferences.core.PreferencesKeys;

import kotlin.jvm.functions.Function0;

import strings.StringDecoder;

public final class ValueSupplier implements Function0 {
    public final int kind;

    public ValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return PreferencesKeys.booleanKey(StringDecoder.decode("", ""));
            default:
                // Reached for every kind other than 0 and 1, negative values included.
                return new androidx.datastore.preferences.core.Preferences.Key<>(StringDecoder.decode("", ""));
        }
    }
}
