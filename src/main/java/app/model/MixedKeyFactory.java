/*
 * Lazily supplies a preference key chosen by variant: an Int key for 0, and for any other value a
 * key built straight from a decoded name.
 */
package app.model;

import androidx.datastore.preferences.core.PreferencesKeys;
import androidx.datastore.preferences.core.Preferences;
import kotlin.jvm.functions.Function0;
import strings.StringDecoder;

public final class MixedKeyFactory implements Function0 {
    public final int variant;

    public MixedKeyFactory(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        if (i == 0) {
            return PreferencesKeys.intKey(StringDecoder.decode("", ""));
        }
        // Unlike the Int branch, this key carries no value type of its own; the caller's generic
        // type fixes it.
        String decode2 = StringDecoder.decode("", "");
        return new Preferences.Key<>(decode2);
    }
}
