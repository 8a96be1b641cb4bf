/*
 * Lazily supplies a value chosen by the variant. Variant 0 gives a Boolean key and 1 gives a key
 * built straight from a decoded name. Any other value returns Unit.
 */
package app.model;

import kotlin.Unit;
import androidx.datastore.preferences.core.PreferencesKeys;
import androidx.datastore.preferences.core.Preferences;
import kotlin.jvm.functions.Function0;
import strings.StringDecoder;

import brarovel.ai.alledor.activity.MainActivity;

public final class FlagKeyFactory implements Function0 {
    public final int variant;

    public FlagKeyFactory(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        if (i == 0) {
            return PreferencesKeys.booleanKey(StringDecoder.decode("", ""));
        } else if (i == 1) {
            // This key is built from its name alone, so its value type comes only from the
            // caller's generic type.
            String decode = StringDecoder.decode("", "");
            return new Preferences.Key<>(decode);
        } else {
            int i2 = MainActivity.state;
            return Unit.INSTANCE;
        }
    }
}
