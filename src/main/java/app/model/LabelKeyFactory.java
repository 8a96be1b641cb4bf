/*
 * Lazily supplies a preference key by name: variant 0 picks one decoded name and any other variant
 * a second one, both through the plain key constructor.
 */
package app.model;

import androidx.datastore.preferences.core.Preferences;
import kotlin.jvm.functions.Function0;
import strings.StringDecoder;

public final class LabelKeyFactory implements Function0 {
    public final int variant;

    public LabelKeyFactory(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        // Any nonzero variant takes this branch, not just 1.
        if (this.variant != 0) {
            String decode = StringDecoder.decode("", "");
            return new Preferences.Key<>(decode);
        }
        String decode2 = StringDecoder.decode("", "");
        return new Preferences.Key<>(decode2);
    }
}
