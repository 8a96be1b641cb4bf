/*
 * Lazily supplies one of two typed preference keys, chosen by the variant given at construction: a
 * Boolean key for 0, a Long key otherwise.
 */
package app.model;

import androidx.datastore.preferences.core.PreferencesKeys;
import kotlin.jvm.functions.Function0;
import strings.StringDecoder;

public final class BoolLongKeyFactory implements Function0 {
    public final int variant;

    public BoolLongKeyFactory(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        // Any nonzero variant, not just 1, falls through to the Long key.
        if (i == 0) {
            return PreferencesKeys.booleanKey(StringDecoder.decode("", ""));
        }
        return PreferencesKeys.longKey(StringDecoder.decode("", ""));
    }
}
