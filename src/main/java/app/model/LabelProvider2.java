/*
 * Supplies, on each invoke call, a DataStore preferences key for a float value whose name is
 * produced by StringDecoder.
 */
package app.model;

import androidx.datastore.preferences.core.PreferencesKeys;
import strings.StringDecoder;
import kotlin.jvm.functions.Function0;

public final class LabelProvider2 implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return PreferencesKeys.floatKey(StringDecoder.decode("", ""));
    }
}
